/*
 * Static accessors that read ad slot ids, express ad sizes and loading-ad probabilities from the
 * configuration that GameSdk exposes. Callers get these values without calling the SDK themselves.
 * Each method reads the SDK on every call and keeps nothing. Every result is annotated @Nullable,
 * so callers must check for null before using it.
 */
package app.gamedata.cache;

import androidx.annotation.Nullable;

import sdk.game.core.GameSdk;

public class AdConfigProvider {

    @Nullable
    public static AppConfig.ExpressSize getExpressSizeConfig() {
        return GameSdk.getTtInfo().getExpressBannerConfig();
    }

    @Nullable
    public static ProbabilityConfig getProbabilityConfig() {
        return GameSdk.getLoadingAdProbability();
    }

    @Nullable
    public static String getLoadingAdId() {
        return GameSdk.getTtInfo().getLoadingNativeId();
    }

    @Nullable
    public static AppConfig.ExpressSize getGameListExpressSize() {
        return GameSdk.getTtInfo().getExpressInteractionConfig();
    }

    @Nullable
    public static String getInterstitialId() {
        return GameSdk.getTtInfo().getRewardVideoId();
    }

    @Nullable
    public static AppConfig.ExpressSize getGameLoadExpressSize() {
        return GameSdk.getTtInfo().getNewExpressInteractionConfig();
    }

    @Nullable
    public static AppConfig.ExpressSize getPlayGameExpressSize() {
        return GameSdk.getTtInfo().getGameQuitExpressFeedConfig();
    }
}
