/*
 * Holds the server's answer for a clipboard share key. The shared code and msg fields and isOk()
 * come from BaseResponse2, and the target sits in the nested Data record.
 */
package app.data.model;

/**
 * What a share key found on the clipboard leads to: target_type 0 = nothing, else open
 * target_url.
 */
public class ClipboardShareKeyResult extends BaseResponse2 {
    /**
     * This is null when the reply carries no data, so check it before reading the target.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The key's target. */
    public static class Data {
        /**
         * This is an int, so it stays 0 unless the reply sets it, which is the nothing case.
         */
        private int target_type;
        private String target_url;
        private String clipboard_key;

        public int getTarget_type() {
            return target_type;
        }

        public void setTarget_type(int target_type) {
            this.target_type = target_type;
        }

        public String getTarget_url() {
            return target_url;
        }

        public void setTarget_url(String target_url) {
            this.target_url = target_url;
        }

        public String getClipboard_key() {
            return clipboard_key;
        }

        public void setClipboard_key(String clipboard_key) {
            this.clipboard_key = clipboard_key;
        }
    }
}
