/*
 * Reports a ranking game as shown once per game for each time it comes on screen. The report waits
 * until a game is set and the view is attached, and the flag resets when the game changes or the
 * view detaches. Tab and template ids are read only at report time, and the position sent is
 * always 0, 0.
 */
package com.cmcm.cmgame.cube.rankcard.reportview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameItemReport;

/** The root of a game entry of a ranking: reports the game as shown once it comes on screen. */
public class RankCardReportLayout extends RelativeLayout {
    public GameInfo gameInfo;
    public String tabId;
    public String templateId;
    private boolean reported;

    public RankCardReportLayout(Context context) {
        super(context);
    }

    public RankCardReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGameInfo(GameInfo gameInfo) {
        // Reference comparison: only a different object clears the flag.
        if (this.gameInfo != gameInfo) {
            reported = false;
        }
        this.gameInfo = gameInfo;
        reportShowIfAttached();
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShowIfAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reported = false;
    }

    private void reportShowIfAttached() {
        if (reported || gameInfo == null || !isAttachedToWindow()) {
            return;
        }
        reported = true;
        // templateId goes in the slot where the game list item sends its style version.
        GameItemReport.Holder.INSTANCE.reportShow(gameInfo.getGameId(), "", gameInfo.getTypeTagList(),
                "hp_list", tabId, templateId, 0, 0);
    }
}
