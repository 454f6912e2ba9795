/*
 * Sends one "shown" report per game for each stay of a list item on screen. The report fires once
 * a game is set and the view is attached, whichever happens last. The reported flag blocks repeats
 * and is cleared when the game changes or the view leaves the window, so a recycled or re-attached
 * item reports again. The tab, style and row/column setters only store values read at report time,
 * so they must be called before setGameInfo or attach to be included.
 */
package com.cmcm.cmgame.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

/**
 * The root of a game item in a game card. Where it sits (tab, theme, row and column) goes into
 * the "shown" report, sent once each time it comes on screen with a game.
 */
public class GameItemView extends LinearLayout {
    public GameInfo gameInfo;
    public String themeName;
    public String styleVer;
    public String tabId;
    public int indexX;
    public int indexY;
    private boolean reported;

    public GameItemView(Context context) {
        super(context);
    }

    public GameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameInfo(GameInfo gameInfo) {
        // Compared by reference: setting the same object again doesn't re-report, while an equal
        // but new object does.
        if (this.gameInfo != gameInfo) {
            reported = false;
        }
        this.gameInfo = gameInfo;
        reportShowIfAttached();
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setStyleVer(String styleVer) {
        this.styleVer = styleVer;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setRecycleViewIndexX(int x) {
        this.indexX = x;
    }

    public void setRecycleViewIndexY(int y) {
        this.indexY = y;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShowIfAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag here makes the next attach report again.
        reported = false;
    }

    public void update() {
        reportShowIfAttached();
    }

    private void reportShowIfAttached() {
        if (reported || gameInfo == null || !isAttachedToWindow()) {
            return;
        }
        reported = true;
        GameItemReport.Holder.INSTANCE.reportShow(gameInfo.getGameId(), "", gameInfo.getTypeTagList(),
                "hp_list", tabId, styleVer, indexX, indexY);
    }
}
