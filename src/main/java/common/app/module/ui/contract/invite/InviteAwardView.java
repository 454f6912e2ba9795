package common.app.module.ui.contract.invite;

import app.data.model.InviteStatsResult;

import common.app.module.data.invite.InviteRecordResult;

/**
 * The invite earnings page: the summary and the pages of invite records.
 */
public interface InviteAwardView {

    void showSummary(InviteStatsResult result);

    /** Shows a page of records; refresh replaces the list instead of appending. */
    void applyInviteList(InviteRecordResult result, boolean refresh);

    void stopRefreshing();
}
