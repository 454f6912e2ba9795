package app.data.model;

import java.util.List;

/**
 * A v2 reply whose data is a small record: a message to show (with is_decrement, for the
 * unbinding check) or a list of posters.
 */
public class BaseResponse extends BaseResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The fields such a record may hold; the ones a reply leaves out read null or 0. */
    public static class Data {
        private String message;
        private int is_decrement;
        private List<InvitePosterData> list;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getIs_decrement() {
            return is_decrement;
        }

        public void setIs_decrement(int is_decrement) {
            this.is_decrement = is_decrement;
        }

        public List<InvitePosterData> getList() {
            return list;
        }

        public void setList(List<InvitePosterData> list) {
            this.list = list;
        }
    }
}
