package app.data.model;

import common.app.module.data.invite.InviteStatsData;

/**
 * The invite earnings summary: the envelope with the stats in data (null when missing).
 */
public class InviteStatsResult extends BaseResponse2 {
    private InviteStatsData data;

    public InviteStatsData getData() {
        return data;
    }

    public void setData(InviteStatsData data) {
        this.data = data;
    }
}
