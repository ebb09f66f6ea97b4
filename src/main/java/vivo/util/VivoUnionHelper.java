/*
 * Thin layer over VivoUnionSDK for init, login and payment: login stores the account openId in
 * mUid, and payment reports success to GameApi.
 */
package vivo.util;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;

public class VivoUnionHelper {
    public static String mUid;

    public static void initSdk(Application app, String appId, String appKey, boolean debug) {
        VivoUnionSDK.initSdk(app, appId, debug);
    }

    public static void login(Activity activity) {
        // mUid stays null until the account callback delivers an openId.
        VivoUnionSDK.registerAccountCallback(activity, (userName, openId, authToken) -> mUid = openId);
        VivoUnionSDK.login(activity);
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        // Without a caller callback, success reports the product name to GameApi, and any other
        // result code is only logged.
        VivoUnionSDK.payV2(activity, payInfo, callback != null ? callback : resultCode -> {
            if (resultCode == VivoUnionSDK.PAY_SUCCESS) {
                GameApi.onPaySuccess(payInfo.productName);
            } else {
                Log.e("VivoPay", "pay failed: " + resultCode);
            }
        });
    }
}
