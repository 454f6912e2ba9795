/*
 * Binds a list of video entries into row views. Each row shows a title, a description and an icon,
 * starts an auto-playing preview inside a frame sized by a width/height ratio when the entry has a
 * video URL, and routes to the entry's target on tap. The owning group holder fills items, host,
 * templateId and ratio before rows are bound. host must be non-null by then, because binding reads
 * its tabId.
 */
package app.cube.video;

import app.game.sdk.cube.CardCallback;
import telsalia.TelsaLiaHelper;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.media.video.VideoAutoPlayer;
import com.cmcm.cmgame.common.view.RatioFrameLayout;

import java.util.ArrayList;

public class VideoCardAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position during binding; the group holder replaces its contents and
     * then calls notifyDataSetChanged.
     */
    public ArrayList<VideoCardInfo.VideoItem> items = new ArrayList<>();
    public CardCallback host;

    public String templateId;

    /**
     * Width divided by height for the player frame; 0 means no ratio was supplied, so the frame
     * keeps its layout default.
     */
    public float ratio = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cmgame_sdk_item_video, parent, false);
        return new VideoCardHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoCardHolder holder1 = (VideoCardHolder) holder;
        Context context = holder1.itemView.getContext();

        if (ratio != 0) {
            holder1.playerContainer.setRatio(ratio);
        }
        VideoCardInfo.VideoItem item = items.get(position);

        holder1.titleView.setText(item.getTitle());
        holder1.subtitleView.setText(item.getDesc());
        TelsaLiaHelper.loadGameIcon(context, item.getIcon(), holder1.iconView);

        // 进入视频播放流程
        VideoAutoPlayer player = new VideoAutoPlayer(context);

        // target 中 '=' 之后的部分作为游戏ID
        String target = item.getTarget();
        // The game id is everything after the first '=' in target, e.g. "game?id=42" gives "42".
        // With no '=' indexOf returns -1, so the whole target is kept. A null target gives an
        // empty id.
        String gameId;
        if (target == null) {
            gameId = "";
        } else {
            int index = target.indexOf('=');
            gameId = target.substring(index + 1, target.length());
        }
        player.setGameId(gameId);
        // host is dereferenced here, so the group holder's onBind must have set it before any row
        // binds, or this throws NullPointerException.
        player.setTabId(host.tabId);
        player.setTemplateId(templateId);
        player.setRootView(holder1.playerContainer);

        // Context.getDrawable exists only from API 21, so older devices get no gray preview image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player.setPreviewImage(context.getDrawable(R.drawable.cmgame_sdk_bg_rectangle_gray));
        }

        // Playback starts only for a non-empty URL; otherwise the player is configured but start
        // is never called.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            player.setVideoUrl(item.getVideoUrl());
            player.start();
        }

        // The listener is rebuilt on each bind so a recycled row always routes for its current
        // entry; the extracted game id is what the listener logs as the game name.
        holder.itemView.setOnClickListener(new VideoClickListener(VideoCardAdapter.this, item, gameId));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up the row's views once per inflated view; on API 21 and above it also rounds the card
     * corners by clipping to an outline.
     */
    public static class VideoCardHolder extends RecyclerView.ViewHolder {
        // video_player_container FrameLayout
        public RatioFrameLayout playerContainer;

        public ImageView iconView;
        public TextView titleView;
        public TextView subtitleView;

        public VideoCardHolder(@NonNull View itemView) {
            super(itemView);
            playerContainer = itemView.findViewById(R.id.video_player_container);
            titleView = itemView.findViewById(R.id.title_tv);
            subtitleView = itemView.findViewById(R.id.subtitle_tv);
            iconView = itemView.findViewById(R.id.icon_img);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The dimension is truncated to whole pixels for the corner radius.
                int radius = (int) itemView.getContext().getResources().getDimension(R.dimen.cmgame_sdk_video_card_radius);
                itemView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The outline is computed from the view's current size each time, so the
                        // rounded clip follows any resize.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                    }
                });
                itemView.setClipToOutline(true);
            }
        }
    }

}
