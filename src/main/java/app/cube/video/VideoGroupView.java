/*
 * Setters the presenter calls to push a video card's items, title and size ratio.
 */
package app.cube.video;

import app.game.sdk.cube.BaseCardView;

import java.util.List;

public interface VideoGroupView extends BaseCardView {
    void setItems(List<VideoCardInfo.VideoItem> videoItemList);

    void setTitle(String title);

    void setRatio(int width, int height);
}
