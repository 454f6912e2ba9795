/*
 * Lazily creates one shared InstanceHolder with double-checked locking on the class; since the
 * field is public, callers can also read or replace it directly.
 */
package net.jalvovia.client;

public class InstanceHolder {
    //volatile禁止内部重排
    public static volatile InstanceHolder instance;
    public static InstanceHolder getInstance(){
        // 采用双检锁方式 判断是否已经实例化
        if (instance == null) {
            //加锁
            synchronized (InstanceHolder.class) {
                //二次判断是否实例, 这一次加锁判断则会保证主存会看到其他线程的实例化结果
                if (instance == null) {
                    //如果为null则自己实例化
                    instance = new InstanceHolder();
                }
            }
        }
        return instance;
    }
}
