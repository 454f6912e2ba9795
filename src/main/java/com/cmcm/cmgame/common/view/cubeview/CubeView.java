package com.cmcm.cmgame.common.view.cubeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.common.view.cubeview.componentview.CubeRecyclerView;
import com.cmcm.cmgame.gamedata.bean.CubeLayoutInfo;

import java.util.List;

import app.cube.layout.LayoutCallback;

/**
 * One page of the mini-game list: the cube cards, a loading view until the first cards come and
 * an empty view when the layout could not be had.
 */
public class CubeView extends FrameLayout implements LayoutCallback {
    public CubeRecyclerView recyclerView;
    public View loadingView;
    public View emptyView;

    public CubeView(Context context) {
        this(context, null);
    }

    public CubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cmgame_sdk_cube_view, this, true);
        recyclerView = findViewById(R.id.cmgame_sdk_cube_recycler);
        loadingView = findViewById(R.id.cmgame_sdk_loading_view);
        emptyView = findViewById(R.id.cmgame_sdk_empty_view);
        recyclerView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    public void setTabId(String tabId) {
        recyclerView.setTabId(tabId);
    }

    /** More cards of the page, shown after the ones there. */
    @Override
    public void setupLayout(List<CubeLayoutInfo> layouts) {
        recyclerView.renderData(layouts, false);
        showContent();
    }

    public void showContent() {
        recyclerView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    /** The layout could not be loaded (or is empty). */
    public void showEmptyView() {
        recyclerView.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }
}
