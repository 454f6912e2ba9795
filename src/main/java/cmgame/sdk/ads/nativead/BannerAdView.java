package cmgame.sdk.ads.nativead;

/** The native banner ad under a game: the banner data and loader of BannerAdData, as the game page uses it. */
public class BannerAdView extends BannerAdData {
}
