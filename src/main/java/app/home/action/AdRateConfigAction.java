/*
 * Copies advert rates from preset configuration data into global settings. The reward advert value
 * sets both the game config's reward rate and the stored video rate, the other advert value sets
 * the express rate, and both values are logged. A single shared INSTANCE serves as the callback.
 */
package app.home.action;

import app.data.model.PresetConfigData;
import app.game.config.GameSettings;
import app.storage.AppConfig;
import app.ui.activitystack.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdRateConfigAction extends Lambda<Unit> implements Function1<PresetConfigData, Unit> {
    public static final AdRateConfigAction INSTANCE = new AdRateConfigAction();

    @Override
    public final Unit invoke(PresetConfigData presetConfigData) {
        try {
            Integer rewardAdvert;
            int intValue;
            // A null config or a missing field yields 0. For example, null data sets the reward,
            // video and express rates all to 0.
            if (presetConfigData != null && (rewardAdvert = presetConfigData.getApp_reward_advert()) != null) {
                intValue = rewardAdvert;
            } else {
                intValue = 0;
            }
            GameSettings.gameConfig.setRewardRate(intValue);
            AppConfig.setVideoRate(intValue);
            Integer tencentAdvert;
            int i;
            if (presetConfigData != null && (tencentAdvert = presetConfigData.getApp_tencent_advert()) != null) {
                i = tencentAdvert;
            } else {
                i = 0;
            }
            GameSettings.gameConfig.setExpressRate(i);
            Logger2.logInfo("rewardRate:" + intValue + " expressRate:" + i);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }

    public AdRateConfigAction() {
        super(1);
    }
}
