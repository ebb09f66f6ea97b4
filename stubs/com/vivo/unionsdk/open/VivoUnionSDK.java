package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for vivo's union SDK: a local guest login; payments answer unpaid unless a test sets answerPaid. */
public class VivoUnionSDK {
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAILED = -1;
    public static String appId;
    public static boolean answerPaid;
    public static VivoPayInfo lastPayInfo;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        // Calls back at once on the caller's thread with fixed guest values and no login screen,
        // and throws NullPointerException if registerAccountCallback was never called.
        accountCallback.onVivoAccountLogin("guest", "guest-" + activity.getPackageName(), "");
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        callback.onVivoPayResult(answerPaid ? PAY_SUCCESS : PAY_FAILED);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
