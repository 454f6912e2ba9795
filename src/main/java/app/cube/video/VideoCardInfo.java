/*
 * Gson-mapped description of one video card: a display name, a width:height scale string such as
 * "16:9", and a list of video entries with URL, title, description, icon and routing target.
 */
package app.cube.video;

import com.google.gson.annotations.SerializedName;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import java.util.List;

public class VideoCardInfo extends BaseCardDescInfo {

    @SerializedName("data")
    private List<VideoItem> data;
    @SerializedName("name")
    private String name;

    @SerializedName("scale")
    private String scale;


    /**
     * One video entry; any field absent from the JSON stays null, which the adapter checks for
     * target and videoUrl but passes on directly for title, desc and icon.
     */
    public static class VideoItem {
        @SerializedName("video_url")
        private String videoUrl;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("target")
        private String target;
        @SerializedName("icon")
        private String icon;

        public String getDesc() {
            return desc;
        }

        public String getTarget() {
            return target;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    public List<VideoItem> getData() {
        return data;
    }

    public String getName() {
        return name;
    }


    /**
     * Raw scale text; the presenter splits it on ':' and parses both halves as integers.
     */
    public String getScale() { return scale;}
}
