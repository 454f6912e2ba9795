/*
 * Holds one video card: a title and a nested two-column grid whose VideoCardAdapter shows the
 * videos. onBind hands the callback and card id to the adapter. The VideoGroupPresenter created
 * here pushes ratio, items and title back through the VideoGroupView setters.
 */
package app.cube.video;

import app.game.sdk.base.presenter.BaseCardPresenter;
import app.game.sdk.cube.CardCallback;
import app.game.misc.GridSpacingDecoration;
import game.list.holder.CubeViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.List;

/**
 * 视频卡片的ViewHolder
 *
 */
public class VideoGroupHolder extends CubeViewHolder implements VideoGroupView {

    // 卡片标题
    public TextView titleView = itemView.findViewById(R.id.cmgame_sdk_tvTitle);

    public RecyclerView recyclerView;

    public GridLayoutManager layoutManager;

    public VideoCardAdapter adapter;

    public VideoGroupHolder(@NonNull View itemView) {
        super(itemView);

        TextView rightText = itemView.findViewById(R.id.cmgame_sdk_right_text);
        ImageView rightImg = itemView.findViewById(R.id.cmgame_sdk_right_img);

        View titleContainer = itemView.findViewById(R.id.title_container);
        Context context = itemView.getContext();

        recyclerView = itemView.findViewById(R.id.cmgame_sdk_item_recyclerview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // gridLayout
        layoutManager = new GridLayoutManager(context , 2);
        recyclerView.setLayoutManager(layoutManager);

        // The same pixel margin is passed for both spacing arguments of the grid decoration.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.cmgame_sdk_video_card_margin);
        recyclerView.addItemDecoration(new GridSpacingDecoration(margin, margin));
        // One adapter lives as long as the holder; later binds only change its fields and list
        // contents.
        adapter = new VideoCardAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BaseCardPresenter createPresenter() {
        return new VideoGroupPresenter(this);
    }

    @Override
    public void onBind(CubeLayoutInfo data, final CardCallback callback, final int position) {
        // These must be set before any rows bind, since the adapter reads host.tabId and
        // templateId during row binding.
        adapter.host = callback;
        adapter.templateId = data.getId();
    }

    /**
     * 设置卡片标题
     * @param title 标题
     */
    @Override
    public void setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    @Override
    public void setItems(List<VideoCardInfo.VideoItem> videoItemList) {
        // A null list is ignored and the previous entries stay. Otherwise the list is copied in
        // and the whole grid is redrawn.
        if (videoItemList != null) {
            adapter.items.clear();
            adapter.items.addAll(videoItemList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setRatio(int width, int height) {
        // A zero height would divide by zero, so the ratio then stays unchanged; e.g. 16 and 9
        // give about 1.78.
        if (height != 0) {
            adapter.ratio = width * 1.0F / height;
        }
    }
}
