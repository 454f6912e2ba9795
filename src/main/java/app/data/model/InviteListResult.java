package app.data.model;

import java.util.List;

/**
 * The invite reward records shown in the invite page's banner: the envelope with the records in
 * data.list (null when missing).
 */
public class InviteListResult extends BaseResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The record list. */
    public static class Data {
        private List<InviteAwardBannerData> list;

        public List<InviteAwardBannerData> getList() {
            return list;
        }

        public void setList(List<InviteAwardBannerData> list) {
            this.list = list;
        }
    }
}
