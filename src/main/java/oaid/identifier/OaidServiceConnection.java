package oaid.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class OaidServiceConnection implements ServiceConnection {
    public IBinder binder;
    public OaidProxy proxy;
    public String descriptor;
    public CountDownLatch latch;

    public OaidServiceConnection(String descriptor, CountDownLatch latch) {
        this.descriptor = descriptor;
        this.latch = latch;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binder = service;
            // Each connection has its own latch, starting at one. Later countDown calls have no
            // effect, so only the first connection releases the waiter.
            latch.countDown();
        } catch (Throwable t) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing proxy makes the next init bind again.
        proxy = null;
        binder = null;
    }
}
