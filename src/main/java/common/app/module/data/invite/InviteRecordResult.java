package common.app.module.data.invite;

import app.data.model.BaseResponse2;
import app.data.model.InviteRecordList;

/**
 * A page of the invite records: the envelope with the list in data (null when missing).
 */
public class InviteRecordResult extends BaseResponse2 {
    private InviteRecordList data;

    public InviteRecordList getData() {
        return data;
    }
}
