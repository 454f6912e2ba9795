package app.cmgame;

import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;

/** Look settings of the game list page shown around its interstitial ads. */
public class GdtInterstitialAd {

    public static final class UiSettings {
        public static GameUISettingInfo settingInfo = new GameUISettingInfo();
    }
}
