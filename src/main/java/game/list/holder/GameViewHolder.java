/*
 * Holds the views and row state of one game tile, and loads its icon lazily. gameInfo, the
 * positions, the theme name and cubeItem are public fields that GameClickListener and
 * GameLoadCallback read for launching and reporting. loadIcon is reached directly, through
 * IconLoadTask, or through loadListener when notified. It fetches the icon only while the hosting
 * activity is alive, the row passes the visibility check and the pending flag is still set.
 */
package game.list.holder;

import app.game.misc.AdConfigHolder;
import app.game.misc.ViewUtils;
import app.listener.ListenerRegistry;
import app.stats.GameUtils;

import app.game.sdk.cube.CardCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.GameItemView;
import com.cmcm.cmgame.common.view.MaskLoadingView;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

public class GameViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView onlineNumView;
    public MaskLoadingView maskView;
    public GameInfo gameInfo;
    public CardCallback cubeItem;
    public GameItemView gameItemView;
    /**
     * Both default to 0 and go into the click and play reports.
     */
    public int position = 0;
    public int subPosition = 0;
    public String themeName = "";
    /**
     * Starts true so the first visible load goes through; loadIcon clears it, so another load
     * needs the flag set back to true.
     */
    public boolean iconLoadPending = true;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ListenerRegistry.Listener loadListener = new ListenerRegistry.Listener() {
        @Override
        public void onNotify() {
            // Notifications that arrive before the holder has an icon view or game data are
            // ignored.
            if (iconView == null || gameInfo == null){
                return;
            }

            loadIcon(GameViewHolder.this);
        }
    };

    public GameViewHolder(@NonNull View itemView) {
        super(itemView);
        this.iconView = itemView.findViewById(R.id.cmgame_sdk_gameIconIv);
        this.nameView = itemView.findViewById(R.id.cmgame_sdk_gameNameTv);
        this.onlineNumView = itemView.findViewById(R.id.cmgame_sdk_onlineNumTv);
        this.maskView = itemView.findViewById(R.id.mask_view);
        // The cast requires the row's root view to be a GameItemView; any other root throws
        // ClassCastException here.
        this.gameItemView = (GameItemView) itemView;
    }

    /**
     * 描述：加载icon
     */
    public static void loadIcon(final GameViewHolder holder) {
        Context context = holder.iconView.getContext();

        // Only an Activity context is checked for being finished; other contexts go straight to
        // the visibility check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (GameUtils.isActivityFinished(activity)) {
                return;
            }
        }

        // The row must pass ViewUtils.isViewVisible with a 0.1 threshold, so an off-screen row
        // keeps its pending flag and can load later.
        if (!holder.iconLoadPending || !ViewUtils.isViewVisible(holder.itemView, 0.1f)) {
            return;
        }

        // The flag is cleared before the load starts, so repeated notifications or tasks for the
        // same holder do not start a second load.
        holder.iconLoadPending = false;
        String iconUrl = holder.gameInfo.getIconUrl();
        AdConfigHolder.ImageLoader.load(context, iconUrl, holder.iconView, R.drawable.cmgame_sdk_default_loading_game);
    }
}
