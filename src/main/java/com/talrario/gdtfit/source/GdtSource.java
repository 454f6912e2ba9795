package com.talrario.gdtfit.source;

import ads.source.AdSourceProvider;
import app.gamedata.cache.AppConfig;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;

/**
 * The GDT (Tencent ads) source. initConfig reads the GDT app id from the config's gdt_info and
 * initialises the GDT SDK with it; the loaders read the id back through getAppId().
 */
public class GdtSource extends AdSourceProvider {

    private String appId = "";

    @Override
    public void initConfig(Context applicationContext, AppConfig appCfg) {
        AppConfig.ExpressIdConfig gdtInfo = appCfg == null ? null : appCfg.getGdtInfo();
        String id = gdtInfo == null ? null : gdtInfo.getAppId();
        appId = id == null ? "" : id;
        if (!appId.isEmpty()) {
            GDTADManager.getInstance().initWith(applicationContext, appId);
        }
    }

    @Override
    public String getSourceType() {
        return "广点通";
    }

    public String getAppId() {
        return appId;
    }
}
