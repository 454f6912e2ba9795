/*
 * Runnable that fetches the identifier through OaidManager.fetchOaid and stores it under the key
 * "deviceOaid"; any exception is swallowed, and a null result from fetchOaid is passed to the save
 * call as it is.
 */
package oaid.identifier;

import android.content.Context;

import auth.core.util.OaidStorage;

/**
 * 异步采集任务
 */
public class OaidFetchTask implements Runnable {
    public final OaidManager manager;
    public final Context context;

    public OaidFetchTask(OaidManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            String deviceOaid = OaidManager.fetchOaid(manager, context);
            // 保存结果
            OaidStorage.save(context, "deviceOaid", deviceOaid);
        } catch (Exception e) {
            // 异步采集失败不影响 SDK
        }
    }
}
