package app.cmgame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcm.cmgame.GameView;

/** Tells the game list when the network comes back, so a list that failed to load loads again. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final GameView gameView;

    public ConnectivityReceiver(GameView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            gameView.onNetworkAvailable();
        }
    }
}
