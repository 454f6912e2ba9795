/*
 * Card factory for the cube layout: it claims layout entries whose view is "card_video", inflates
 * the group card layout and wraps it in a VideoGroupHolder.
 */
package app.cube.video;

import app.game.sdk.base.adapter.delegate.BaseCardFactory;
import app.game.sdk.cube.CardCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

/**
 * 视频卡片Type
 *
 */
public class VideoCardType extends BaseCardFactory {

    public VideoCardType(CardCallback callback) {
        super(callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new VideoGroupHolder(view);
    }

    @Override
    public boolean matchesItem(Object data, int position) {
        // The cast assumes every item passed in is a CubeLayoutInfo; anything else throws
        // ClassCastException.
        CubeLayoutInfo info = (CubeLayoutInfo) data;
        return "card_video".equals(info.getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_item_view_group_card;
    }

}
