/*
 * Gson model of the app's startup configuration JSON. Each field's @SerializedName key ties it to
 * the payload, and the nested TtAdConfig, ExpressIdConfig, ExpressSize and AccountInfo classes
 * hold ad slot ids, express ad dimensions and account data. The class has an implicit no-arg
 * constructor, so Gson keeps the field initializers for any key missing from the JSON. Most
 * strings therefore default to empty and most feature switches to true. Values are read through
 * getters. Some setters return this so they can be chained, and the rest return void.
 */
package app.gamedata.cache;

import com.google.gson.annotations.SerializedName;

public class AppConfig {

    /**
     * Starts as an empty string rather than null, so after parsing a missing "appid" key still
     * leaves a usable string. The same holds for apphost and quitGameConfirmTip.
     */
    @SerializedName("appid")
    private String appId = "";

    @SerializedName("apphost")
    private String appHost = "";

    @SerializedName("defaultGameList")
    private boolean defaultGameList = true;

    @SerializedName("quitGameConfirmFlag")
    private boolean quitGameConfirmFlag = true;

    /**
     * Starts as an empty AccountInfo. It is replaced only by parsing or by setAccountInfo, and
     * this class has no getter for it.
     */
    @SerializedName("account_info")
    private AccountInfo accountInfo = new AccountInfo();

    /**
     * tt_info and gdt_info start as empty nested objects, so getTtInfo and getGdtInfo return a
     * non-null object when these keys are absent. An explicit JSON null for either key still
     * overwrites the default with null, because Gson sets null for non-primitive fields.
     */
    @SerializedName("tt_info")
    private TtAdConfig ttInfo = new TtAdConfig();

    @SerializedName("gdt_info")
    private ExpressIdConfig gdtInfo = new ExpressIdConfig();

    @SerializedName("mute")
    private boolean mute = false;

    @SerializedName("screenOn")
    private boolean screenOn = false;

    @SerializedName("quitGameConfirmRecommand")
    private boolean quitGameConfirmRecommend = true;

    @SerializedName("quitGameConfirmTip")
    private String quitGameConfirmTip = "";

    @SerializedName("showVip")
    private boolean showVip = false;

    /**
     * The three ad-position ints default to -1 rather than Java's 0, so a missing key can be told
     * apart from an explicit position of 0.
     */
    @SerializedName("rv_ad_p")
    private int rewardVideoAdPosition = -1;

    @SerializedName("bn_ad_p")
    private int bannerAdPosition = -1;

    @SerializedName("exi_ad_p")
    private int exitAdPosition = -1;

    /**
     * The JSON key differs from the field name. Keep the key string as it stands when renaming the
     * field.
     */
    @SerializedName("showBaoQuLogo")
    private boolean showBrandLogo = true;

    @SerializedName("showGameMenu")
    private boolean showGameMenu = true;


    @SerializedName("h5_pay")
    private boolean h5Pay = true;

    @SerializedName("show_login")
    private boolean showLogin = true;

    @SerializedName("firstPackageSwitch")
    private boolean firstPackageSwitch = true;

    @SerializedName("showSearch")
    private boolean showSearch = true;

    @SerializedName("showRewardChallenge")
    private boolean showRewardChallenge = true;

    /**
     * Has no initializer, so it is null whenever "loadingAdProbability" is absent, and
     * getLoadingAdProbability can return null.
     */
    @SerializedName("loadingAdProbability")
    private ProbabilityConfig loadingAdProbability;

    /**
     * These two have no initializer and fall back to Java defaults when missing: false for the
     * switch and 0 for the probability. The other boolean switches here default to true when
     * absent, and only mute, screenOn and showVip share this false default.
     */
    @SerializedName("enableMobileRecovery")
    private boolean mobileRecoveryEnabled;

    @SerializedName("gameListAdProbability")
    private int gameListAdProbability;

    public TtAdConfig getTtInfo() {
        return ttInfo;
    }

    public String getAppHost() {
        return appHost;
    }

    public String getAppId() {
        return appId;
    }

    public int getBannerAdPosition() {
        return bannerAdPosition;
    }

    public int getExitAdPosition() {
        return exitAdPosition;
    }

    public ProbabilityConfig getLoadingAdProbability() {
        return loadingAdProbability;
    }

    public int getGameListAdProbability() {
        return gameListAdProbability;
    }

    public ExpressIdConfig getGdtInfo() {
        return gdtInfo;
    }

    public int getRewardVideoAdPosition() {
        return rewardVideoAdPosition;
    }

    public boolean isDefaultGameList() {
        return defaultGameList;
    }

    public boolean isMobileRecoveryEnabled() {
        return mobileRecoveryEnabled;
    }

    public boolean isFirstPackageSwitch() {
        return firstPackageSwitch;
    }

    public boolean isH5Pay() {
        return h5Pay;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isQuitGameConfirmFlag() {
        return quitGameConfirmFlag;
    }

    public boolean isQuitGameConfirmRecommend() {
        return quitGameConfirmRecommend;
    }

    public boolean isShowBrandLogo() {
        return showBrandLogo;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public boolean isShowGameMenu() {
        return showGameMenu;
    }

    /**
     * Setters that return this allow chains such as new AppConfig().setAppId(id).setAppHost(host).
     * setExitAdPosition, setGdtInfo and setLoadingAdProbability return void, so each of them ends
     * a chain.
     */
    public AppConfig setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        return this;
    }

    public boolean isShowRewardChallenge() {
        return showRewardChallenge;
    }

    public boolean isShowLogin() {
        return showLogin;
    }

    public boolean isShowSearch() {
        return showSearch;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public AppConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AppConfig setAppHost(String appHost) {
        this.appHost = appHost;
        return this;
    }

    public void setExitAdPosition(int exitAdPosition) {
        this.exitAdPosition = exitAdPosition;
    }

    public void setGdtInfo(ExpressIdConfig gdtInfo) {
        this.gdtInfo = gdtInfo;
    }

    public void setLoadingAdProbability(ProbabilityConfig loadingAdProbability) {
        this.loadingAdProbability = loadingAdProbability;
    }

    public AppConfig setQuitGameConfirmFlag(boolean quitGameConfirmFlag) {
        this.quitGameConfirmFlag = quitGameConfirmFlag;
        return this;
    }

    public AppConfig setRewardVideoAdPosition(int rewardVideoAdPosition) {
        this.rewardVideoAdPosition = rewardVideoAdPosition;
        return this;
    }

    public AppConfig setTtInfo(TtAdConfig ttInfo) {
        this.ttInfo = ttInfo;
        return this;
    }

    /**
     * Slot ids and express sizes parsed from "tt_info". Every id string defaults to empty. The
     * five ExpressSize fields have no initializer, so each stays null when its key is missing, and
     * its getter then returns null.
     */
    public static final class TtAdConfig {

        @SerializedName("reward_video_id")
        private String rewardVideoId = "";

        @SerializedName("banner_id")
        private String bannerId = "";

        @SerializedName("inter_id")
        private String interId = "";

        @SerializedName("inter_end_id")
        private String interEndId = "";

        @SerializedName("full_video_id")
        private String fullVideoId = "";

        @SerializedName("native_banner_id")
        private String nativeBannerId = "";

        @SerializedName("loading_native_id")
        private String loadingNativeId = "";

        @SerializedName("express_banner_id")
        private String expressBannerId = "";

        @SerializedName("express_interaction_id")
        private String expressInteractionId = "";

        @SerializedName("new_express_interaction_id")
        private String newExpressInteractionId = "";

        //游戏列表插屏id
        @SerializedName("gamelist_express_interaction_id")
        private String gamelistExpressInteractionId = "";

        @SerializedName("gamelist_feed_id")
        private String gamelistFeedId = "";

        @SerializedName("gamelist_express_feed_id")
        private String gamelistExpressFeedId = "";

        @SerializedName("gameload_exadid")
        private String gameloadExadid = "";

        @SerializedName("game_end_feed_ad_id")
        private String gameEndFeedAdId = "";

        @SerializedName("game_end_express_feed_ad_id")
        private String gameEndExpressFeedAdId = "";

        //游戏列表信息流 宽高配置
        @SerializedName("game_list_express_feed_config")
        private ExpressSize gameListExpressFeedConfig;

        /**
         * Read by getExpressInteractionConfig. It is null unless the JSON supplies
         * "express_interaction_config".
         */
        @SerializedName("express_interaction_config")
        private ExpressSize expressInteractionConfig;

        @SerializedName("new_express_interaction_config")
        private ExpressSize newExpressInteractionConfig;

        /**
         * Read by getExpressBannerConfig. Like the other ExpressSize fields, it is null when its
         * key is absent.
         */
        @SerializedName("express_banner_config")
        private ExpressSize expressBannerConfig;

        // 游戏退出信息流 宽高配置
        @SerializedName("game_quit_express_feed_config")
        private ExpressSize gameQuitExpressFeedConfig;

        public ExpressSize getExpressBannerConfig() {
            return expressBannerConfig;
        }

        public String getExpressBannerId() {
            return expressBannerId;
        }

        public ExpressSize getExpressInteractionConfig() {
            return expressInteractionConfig;
        }

        public String getExpressInteractionId() {
            return expressInteractionId;
        }

        public String getGameEndExpressFeedAdId() {
            return gameEndExpressFeedAdId;
        }

        public String getFullVideoId() {
            return fullVideoId;
        }

        public String getGameEndFeedAdId() {
            return gameEndFeedAdId;
        }

        public String getGamelistExpressFeedId() {
            return gamelistExpressFeedId;
        }

        public String getGamelistFeedId() {
            return gamelistFeedId;
        }

        public String getGameloadExadid() {
            return gameloadExadid;
        }

        public ExpressSize getGameQuitExpressFeedConfig() {
            return gameQuitExpressFeedConfig;
        }

        public String getGamelistExpressInteractionId() {
            return gamelistExpressInteractionId;
        }

        public String getLoadingNativeId() {
            return loadingNativeId;
        }

        public String getInterId() {
            return interId;
        }

        public String getNativeBannerId() {
            return nativeBannerId;
        }

        public ExpressSize getNewExpressInteractionConfig() {
            return newExpressInteractionConfig;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public String getNewExpressInteractionId() {
            return newExpressInteractionId;
        }

        /**
         * Only four of the ids have setters: express banner, full video, express interaction and
         * reward video. Every other id can change only through parsing.
         */
        public void setExpressBannerId(String expressBannerId) {
            this.expressBannerId = expressBannerId;
        }

        public void setFullVideoId(String fullVideoId) {
            this.fullVideoId = fullVideoId;
        }

        public void setExpressInteractionId(String expressInteractionId) {
            this.expressInteractionId = expressInteractionId;
        }

        public void setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
        }
    }


    /**
     * Ids parsed from "gdt_info". All strings default to empty except gameListExpressFeedId, which
     * has no initializer and is null when its key is missing. That key is camelCase, unlike the
     * snake_case keys beside it, and it must keep that exact spelling.
     */
    public static final class ExpressIdConfig {
        @SerializedName("app_id")
        private String appId = "";
        @SerializedName("reward_video_id")
        private String rewardVideoId = "";

        @SerializedName("banner_id")
        private String bannerId = "";
        @SerializedName("inter_id")
        private String interId = "";
        @SerializedName("game_load_inter_id")
        private String gameLoadInterId = "";
        @SerializedName("play_game_inter_id")
        private String playGameInterId = "";
        /**
         * Null rather than empty when absent, so getGameListExpressFeedId needs a null check where
         * the other getters here do not.
         */
        @SerializedName("gameListExpressFeedId")
        private String gameListExpressFeedId;

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public String getAppId() {
            return appId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public String getGameListExpressFeedId() {
            return gameListExpressFeedId;
        }

        public String getGameLoadInterId() {
            return gameLoadInterId;
        }

        public String getPlayGameInterId() {
            return playGameInterId;
        }

        public String getInterId() {
            return interId;
        }

        public String getRewardVideoId() {
            return rewardVideoId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setGameLoadInterId(String gameLoadInterId) {
            this.gameLoadInterId = gameLoadInterId;
        }

        public void setPlayGameInterId(String playGameInterId) {
            this.playGameInterId = playGameInterId;
        }

        public void setRewardVideoId(String rewardVideoId) {
            this.rewardVideoId = rewardVideoId;
        }
    }

    /**
     * Express ad width and height as plain ints. Both are 0 when their keys are missing, and no
     * unit conversion or range check happens here.
     */
    public static final class ExpressSize {
        @SerializedName("express_width")
        private int width;

        @SerializedName("express_height")
        private int height;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    /**
     * The uid is read as a long, so ids beyond the 32-bit range parse without loss. Both token
     * strings default to empty. This class declares no accessors of its own.
     */
    public static final class AccountInfo {
        @SerializedName("uid")
        private long userId = 0;

        @SerializedName("token")
        private String token = "";

        @SerializedName("gameToken")
        private String gameToken = "";
    }
}
