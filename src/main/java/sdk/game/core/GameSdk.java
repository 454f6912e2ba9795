package sdk.game.core;

import app.gamedata.cache.AppConfig;
import app.gamedata.cache.ProbabilityConfig;

/**
 * The game SDK's ad configuration: the AppConfig it runs with (its defaults, since nothing in the
 * app loads another) and the Pangle slot ids taken from its tt_info.
 */
public final class GameSdk {

    private static volatile AppConfig appConfig = new AppConfig();

    /** Ids of the Pangle slots used in game pages; getInstance() gives the current set. */
    public static final AdIds gameConfig = new AdIds();

    private GameSdk() {
    }

    public static AppConfig.TtAdConfig getTtInfo() {
        return appConfig.getTtInfo();
    }

    public static ProbabilityConfig getLoadingAdProbability() {
        return appConfig.getLoadingAdProbability();
    }

    /** Holds the slot ids read from tt_info; refreshConfig() reads them again. */
    public static final class AdIds {
        private String fullScreenVideoId;
        private String expressInteractionId;
        private String expressBannerId;
        private String nativeBannerId;
        private String interactionId;
        private boolean loaded;

        public AdIds getInstance() {
            synchronized (this) {
                if (!loaded) {
                    refreshConfig();
                }
            }
            return this;
        }

        public synchronized void refreshConfig() {
            AppConfig.TtAdConfig ttInfo = getTtInfo();
            if (ttInfo == null) {
                ttInfo = new AppConfig.TtAdConfig();
            }
            fullScreenVideoId = ttInfo.getFullVideoId();
            expressInteractionId = ttInfo.getExpressInteractionId();
            expressBannerId = ttInfo.getExpressBannerId();
            nativeBannerId = ttInfo.getNativeBannerId();
            interactionId = ttInfo.getInterId();
            loaded = true;
        }

        public synchronized String getFullScreenVideoId() {
            return fullScreenVideoId;
        }

        public synchronized String getExpressInteractionId() {
            return expressInteractionId;
        }

        public synchronized String getExpressBannerId() {
            return expressBannerId;
        }

        public synchronized String getNativeBannerId() {
            return nativeBannerId;
        }

        public synchronized String getInteractionId() {
            return interactionId;
        }
    }
}
