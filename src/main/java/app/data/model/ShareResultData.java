package app.data.model;

/**
 * The invite ranking entrance: the envelope with the entrance in data (null when missing).
 */
public class ShareResultData extends BaseResponse2 {
    private InviteEntranceData data;

    public InviteEntranceData getData() {
        return data;
    }

    public void setData(InviteEntranceData data) {
        this.data = data;
    }
}
