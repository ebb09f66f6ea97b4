/*
 * Static hub between the game and one channel object that implements both the ad and SDK
 * interfaces. initLib must run first, from the Application, because every other method reads mApp,
 * adApi or sdkApi. The activity then reports its lifecycle here, and the post methods schedule ad
 * work on the main thread. Purchase and reward results come back through the on* relays to
 * listener.
 */
package gamelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import gamelib.api.AdsType;
import gamelib.api.Channel;
import gamelib.api.IAdApi;
import gamelib.api.ISdkApi;

public class GameApi {
    /** Set by the game to hear the results of purchases and reward videos. */
    public interface GameListener {
        void onPaySuccess(String product);

        void onRewardAdsSuccess();

        void onRewardAdsFailed(String msg);
    }

    public static Application mApp;
    public static IAdApi adApi;
    public static ISdkApi sdkApi;
    public static GameListener listener;

    public static <T extends IAdApi & ISdkApi> void initLib(Application application, T api, Channel channel,
                                                            Class<? extends Activity> mainActivity) {
        mApp = application;
        adApi = api;
        sdkApi = api;
        adApi.adApiInitAdApp(application);
        sdkApi.sdkApiInitSwitch();
        // Without owed consent the SDK starts now; otherwise the agree button in onActivityCreate
        // starts it.
        if (!consentOwed()) {
            sdkApi.realInit();
        }
    }

    private static SharedPreferences prefs() {
        return mApp.getSharedPreferences("gamelib", 0);
    }

    private static boolean consentOwed() {
        // Consent is owed only if the config requires it and no 'agreed' flag has been saved; a
        // missing key reads as false.
        return GameConfig.need_protocal && !prefs().getBoolean("agreed", false);
    }

    public static void onActivityCreate(Activity activity) {
        // The dialog can't be cancelled: agreeing saves the flag before starting the SDK, and
        // refusing finishes the activity.
        if (consentOwed()) {
            new AlertDialog.Builder(activity)
                    .setTitle("用户协议与隐私政策")
                    .setCancelable(false)
                    .setPositiveButton("同意", (dialog, which) -> {
                        prefs().edit().putBoolean("agreed", true).apply();
                        sdkApi.realInit();
                    })
                    .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                    .show();
        }
        // show() doesn't block, so ads are set up at once, even while the dialog waits for a
        // choice.
        adApi.adApiInitAd(activity);
    }

    public static void onResume(Activity activity) {
        adApi.adApiOnResume(activity);
    }

    public static void onPause(Activity activity) {
        adApi.adApiOnPause(activity);
    }

    public static void onDestroy(Activity activity) {
        adApi.adApiDestroyAd();
    }

    private static void post(Runnable runnable, long delayMillis) {
        // Posting to the main looper lets callers on any thread reach the ad API on the UI thread
        // after delayMillis.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void postShowBanner() {
        postShowBannerWithTimeMillis(0);
    }

    public static void postShowBannerWithTimeMillis(long delayMillis) {
        post(() -> adApi.adApiShowAds(AdsType.Banner), delayMillis);
    }

    public static void postShowInter() {
        post(() -> adApi.adApiShowAds(AdsType.Inter), 0);
    }

    public static void postLoadAds(AdsType adsType, long delayMillis) {
        post(() -> adApi.adApiLoadAds(adsType), delayMillis);
    }

    public static int getAdsCtr() {
        return sdkApi.sdkApiGetCode();
    }

    /**
     * With no listener set, the result is dropped.
     */
    public static void onPaySuccess(String product) {
        if (listener != null) {
            listener.onPaySuccess(product);
        }
    }

    public static void onRewardAdsSuccess() {
        if (listener != null) {
            listener.onRewardAdsSuccess();
        }
    }

    public static void onRewardAdsFailed(String msg) {
        if (listener != null) {
            listener.onRewardAdsFailed(msg);
        }
    }
}
