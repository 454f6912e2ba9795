/*
 * Carries the host app's game and ad settings as plain mutable fields. Each setter stores its
 * argument unchanged, with no null or range check, and nothing here is synchronized.
 */
package gamesdk.core.base;

/** Settings the host app gives the game module: its app id, ad slots and ad rates. */
public class GameConfig {
    /**
     * The game module's app id is kept apart from AdConfig's own appId, so setting one leaves the
     * other as it was.
     */
    private String appId;
    /**
     * Starts as an empty AdConfig, so getAdConfig is non-null until setAdConfig(null) is called;
     * its slot ids start null.
     */
    private AdConfig adConfig = new AdConfig();
    /**
     * Null until set, and it is not part of AdConfig.
     */
    private String gameListFeedId;
    private String gameListExpressFeedId;
    /** Percent of the reward videos shown. */
    private int rewardRate = 100;
    /** Percent of the express ads shown. */
    private int expressRate = 100;

    /** The ad platform's app id and slot ids. */
    public static class AdConfig {
        private String appId;
        private String rewardSlotId;
        private String bannerSlotId;
        private String otherSlotId;
        private String interactionSlotId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getRewardSlotId() {
            return rewardSlotId;
        }

        public void setRewardSlotId(String rewardSlotId) {
            this.rewardSlotId = rewardSlotId;
        }

        public String getBannerSlotId() {
            return bannerSlotId;
        }

        public void setBannerSlotId(String bannerSlotId) {
            this.bannerSlotId = bannerSlotId;
        }

        public String getOtherSlotId() {
            return otherSlotId;
        }

        public void setOtherSlotId(String otherSlotId) {
            this.otherSlotId = otherSlotId;
        }

        public String getInteractionSlotId() {
            return interactionSlotId;
        }

        public void setInteractionSlotId(String interactionSlotId) {
            this.interactionSlotId = interactionSlotId;
        }
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns the live object, not a copy, so setters called on the result change this config.
     */
    public AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * Replaces the whole AdConfig; an object got earlier from getAdConfig is detached and no
     * longer affects this config.
     */
    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public String getGameListFeedId() {
        return gameListFeedId;
    }

    public void setGameListFeedId(String gameListFeedId) {
        this.gameListFeedId = gameListFeedId;
    }

    public String getGameListExpressFeedId() {
        return gameListExpressFeedId;
    }

    public void setGameListExpressFeedId(String gameListExpressFeedId) {
        this.gameListExpressFeedId = gameListExpressFeedId;
    }

    public int getRewardRate() {
        return rewardRate;
    }

    /**
     * Stored as given, so a value such as 150 or -5 is kept as is; the default of 100 applies only
     * until this is called.
     */
    public void setRewardRate(int rewardRate) {
        this.rewardRate = rewardRate;
    }

    public int getExpressRate() {
        return expressRate;
    }

    public void setExpressRate(int expressRate) {
        this.expressRate = expressRate;
    }
}
