package app.cube.video;

import OooOOOo.OooOO0.OooO0OO.o000000O.OooO0O0;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import java.util.List;

/**
 * Card description looked up by card id. scale holds a "width:height" string that
 * VideoGroupPresenter parses.
 */
public class VideoCardInfo extends BaseCardDescInfo {

    @OooO0O0("data")
    private List<VideoItem> data;
    @OooO0O0("name")
    private String name;

    @OooO0O0("scale")
    private String scale;


    public static class VideoItem {
        @OooO0O0("video_url")
        private String videoUrl;
        @OooO0O0("title")
        private String title;
        @OooO0O0("desc")
        private String desc;
        @OooO0O0("target")
        private String target;
        @OooO0O0("icon")
        private String icon;

        public String getDesc() {
            return desc;
        }

        /**
         * The route opened on click; the text after its first '=' is also used as the game id.
         */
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

    /**
     * May be null, in which case setItems keeps the previous list.
     */
    public List<VideoItem> getData() {
        return data;
    }

    public String getName() {
        return name;
    }


    public String getScale() { return scale;}
}
