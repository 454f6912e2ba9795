/*
 * Decides where the splash screen goes once the startup request returns a successful
 * ResultResponse. A link carrying a type, or any other link, is handed to MainActivity's push
 * handling; failing that, push_type and push_id extras from the launching intent are used the same
 * way. With neither, it posts a device registration form and then opens either the server's first
 * splash ad or the fallback TTSplashActivity. Every branch that navigates finishes the splash
 * activity; a response that is not ok does nothing.
 */
package app.ui.listener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.util.StringUtils;
import app.device.identity.DeviceIds;
import app.data.model.AdSpaceItem;
import app.main.core.common.model.DeviceRegisterResponse;
import app.data.model.ResultResponse;
import app.net.http.ApiErrorHandler;
import app.main.core.net.ThrowableHandler;
import app.main.core.support.log.JsonLogger;
import app.ui.activitystack.Logger2;

import cn.jpush.android.api.JPushInterface;

import com.android.youzhuan.activity.SplashActivity;
import com.android.youzhuan.activity.SplashAdvActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.common.TTSplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SplashResultHandler implements Consumer {
    public final SplashActivity activity;

    public SplashResultHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        Activity activity = this.activity;
        ResultResponse response = (ResultResponse) result;
        if (response.isOk()) {
            Uri uri = activity.getIntent().getData();
            if (uri != null) {
                String path = uri.getPath();
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                // Links other than the root path or the upi scheme are passed on whole
                if (!"/".equals(path) && !"upi".equals(uri.getScheme())) {
                    // For example a link with path "/game" and an http scheme sends its full URI
                    // string as the type, while a root-path link keeps only its type query
                    // parameter.
                    type = uri.toString();
                }
                Logger2.logInfo(StringUtils.builder("StartUpParams:uri:").append(uri.toString()).toString());
                Logger2.logInfo(StringUtils.buildParams("StartUpParams:type:", type, " path:", path, " id:").append(id).toString());
                // An empty type, such as a root or upi link with no type parameter, falls through
                // to the push extras below.
                if (!TextUtils.isEmpty(type)) {
                    MainActivity.handlePush(activity, type, id);
                    activity.finish();
                    return;
                }
            }
            String pushType = activity.getIntent().getStringExtra("push_type");
            String pushId = activity.getIntent().getStringExtra("push_id");
            if (TextUtils.isEmpty(pushType)) {
                // No link or push target: register the device, then show the splash ad
                String uuid = DeviceIds.getAndroidId(activity);
                String oaid = DeviceIds.getOAID();
                String imei1 = DeviceIds.getIMEI1(activity);
                String imei2 = DeviceIds.getIMEI2(activity);
                String imsi = DeviceIds.getIMSI(activity);
                String register_id = JPushInterface.getRegistrationID(activity);
                String mac_address = DeviceIds.getMacAddress(activity);
                String wifi_bssid = DeviceIds.getWifiBssid(activity);
                String is_root = "0";
                // Root and emulator checks are sent as the strings "1" or "0".
                if (app.sync.util.CommonUtils.isRoot()) {
                    is_root = "1";
                }
                String is_emulator = "0";
                if (app.sync.util.CommonUtils.isEmulator(activity)) {
                    is_emulator = "1";
                }
                String brand = Build.BRAND;
                String model = Build.MODEL;
                // The form keys are what the /v2/device_register endpoint receives, so renaming
                // one changes the request sent to the server.
                Map map = kotlin.collections.MapsKt.mapOf(
                        new kotlin.Pair<>("uuid", uuid), new kotlin.Pair<>("oaid", oaid),
                        new kotlin.Pair<>("platform", "Android"),
                        new kotlin.Pair<>("imei", imei1), new kotlin.Pair<>("imei2", imei2),
                        new kotlin.Pair<>("imsi", imsi), new kotlin.Pair<>("registration_id", register_id),
                        new kotlin.Pair<>("mac_address", mac_address), new kotlin.Pair<>("wifi_bssid", wifi_bssid),
                        new kotlin.Pair<>("is_root", is_root),
                        new kotlin.Pair<>("is_emulator", is_emulator),
                        new kotlin.Pair<>("device_brand", brand), new kotlin.Pair<>("device_type", model));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "content");
                char[] chars = JsonLogger.chars;
                JsonLogger.log(35, "JSON BODY:", map);
                rxhttp.wrapper.param.RxHttp request = rxhttp.wrapper.param.RxHttp.postForm("/v2/device_register");
                ((rxhttp.wrapper.param.FormParam) request.param).addAll(map);
                Observable httpPost = request.asClass(DeviceRegisterResponse.class);
                SplashResultConsumer resultConsumer = SplashResultConsumer.instance;
                kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> throwableHandler = ThrowableHandler.instance;
                // Registration results go to SplashResultConsumer and errors to ApiErrorHandler;
                // the navigation below is decided from the startup response, not from this
                // registration's result.
                httpPost.subscribe(resultConsumer,
                    ApiErrorHandler.instance, io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                    io.reactivex.internal.functions.Functions.emptyConsumer());

                // A non-zero code, a null ad list or an empty one all fall back to
                // TTSplashActivity; for example code 0 with two ad entries opens SplashAdvActivity
                // using only the first entry.
                if (response.getCode() != 0 || response.getData().getAd_space() == null 
                    || response.getData().getAd_space().size() <= 0) {
                    TTSplashActivity.startSplash(activity);
                    activity.finish();
                } else {
                    // The copy is made from a list already checked to be non-empty, so get(0)
                    // below always has an item.
                    List<AdSpaceItem> adSpaceItems = new ArrayList(response.getData().getAd_space());
                    Intent intent = new Intent();
                    intent.setFlags(65536);
                    intent.setClass(activity, SplashAdvActivity.class);
                    intent.putExtra("stay_seconds", adSpaceItems.get(0).getStay_seconds());
                    intent.putExtra("target", adSpaceItems.get(0).getTarget());
                    intent.putExtra("imgUrl", adSpaceItems.get(0).getImage_url());
                    activity.startActivity(intent);
                    activity.finish();
                    // Overriding with 0, 0 after finish removes the exit and entry animations.
                    activity.overridePendingTransition(0, 0);
                }
                return;
            }
            // A push_type extra routes through the same handler as a link type, with push_id as
            // its id.
            MainActivity.handlePush(activity, pushType, pushId);
            activity.finish();
        }
    }
}
