/*
 * Connects the shared game library to the vivo union SDK. onAppCreate stores the Application, sets
 * GameConfig flags and registers a new instance with GameApi.initLib for the Vivo channel.
 * realInit then starts the vivo SDK with appid and appkey. onActivityCreate must run before pay or
 * the exit dialog, because both use the Activity it stores, and it also starts the vivo login. Ad
 * calls are inherited from ImpAd, and ad-switch queries go to AdSwitch.
 */
package vivo;

import android.app.Activity;
import android.app.Application;

import com.jsdw.HelloKi.vivo.AdSwitch;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;

import vivo.income.ImpAd;
import vivo.sdk.OrderItem;
import vivo.sdk.RoleInfoBean;
import vivo.util.VivoSign;
import vivo.util.VivoUnionHelper;

/**
 * Extending ImpAd lets the single object given to GameApi.initLib serve as both the SDK bridge and
 * the ad implementation.
 */
public class VivoApi extends ImpAd implements ISdkApi {
    private static final String TAG = "VivoPay";
    static Application mApp;

    /**
     * Stays null until onActivityCreate runs; pay and realGameExit both hand it to the vivo SDK.
     */
    private static Activity mActivity;
    private static String cpPayOrderNumber;
    private static String cpOrderAmount;
    static String payItem;

    // ========== 应用相关参数 ===========

    private static boolean dialogShowing;

    /**
     * appid and appkey are read by realInit, app_ads_id by ImpAd.adApiInitAdApp, and the position
     * ids below by ImpAd.adApiInitAd.
     */
    public static String appid = "YOUR_APP_ID";
    public static String appkey = "YOUR_APP_KEY";
    public static String cpId = "YOUR_CP_ID";
    public static String app_ads_id = "YOUR_APP_ADS_ID";
    public static String ads_splash_pos_id = "YOUR_SPLASH_POS_ID"; //pos id ins
    public static String ads_banner_pos_id = "YOUR_BANNER_POS_ID"; //pos id ins
    public static String ads_inter_pos_id = "YOUR_INTER_POS_ID"; //pos id ins
    public static String ads_video_pos_id = "YOUR_VIDEO_POS_ID"; //pos id ins
    public static String ads_native_express_banner_pos_id = "YOUR_NATIVE_EXPRESS_BANNER_POS_ID"; //pos id ins
    public static String ads_native_express_inter_pos_id = "YOUR_NATIVE_EXPRESS_INTER_POS_ID"; //pos id ins
    public static String ads_ficon_pos_id = "YOUR_FICON_POS_ID"; //pos id ins

    public static void onAppCreate(Application application) {
        mApp = application;
        // These flags are assigned before GameApi.initLib runs, so they are already in place for
        // that call.
        GameConfig.switch_key = "YOUR_SWITCH_KEY";
        GameConfig.need_protocal = true;
        GameApi.initLib(mApp, new VivoApi(), Channel.Vivo, VivoMainActivity.class);
    }

    @Override
    public void realInit() {
        VivoUnionHelper.initSdk(mApp, appid, appkey, false);
    }

    public static void onActivityCreate(Activity mainActivity) {
        mActivity = mainActivity;
        GameApi.onActivityCreate(mainActivity);
        // Login starts as soon as the main Activity exists; pay later passes VivoUnionHelper.mUid
        // into the signed order.
        VivoUnionHelper.login(mainActivity);

    }

    public static void onResume(Activity activity) {
        GameApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        GameApi.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        GameApi.onDestroy(activity);
    }
    // ========== 支付相关 ===========

    /**
     * vivo统一SDK支付
     */
    public static void pay(OrderItem orderItem) {
        // VivoSign.createPayInfo builds the signed order from the current uid and the item, and
        // null is passed as the third argument.
        VivoUnionHelper.payV2(mActivity, VivoSign.createPayInfo(VivoUnionHelper.mUid, orderItem), null);
    }

    @Override
    public void sdkApiDoPay(String orderItem, String product) {
        // Success is reported straight to the game only when no purchase is needed, which depends
        // on sdkApiNeedBuy.
        if (!sdkApiNeedBuy()) {
            GameApi.onPaySuccess(product);
        }
    }

    @Override
    public boolean checkChannel() {
        return true;
    }

    @Override
    public void sdkApiHandleOrderDrop() {

    }

    @Override
    public boolean sdkApiNeedBuy() {
        return true;
    }

    public RoleInfoBean getRoleInfoBean() {
        // Each field holds a fixed Chinese label (balance, VIP level, role level, guild, role ID,
        // role name, server) rather than live player data.
        return new RoleInfoBean(
                "用户余额", "用户vip等级",
                "用户角色等级", "工会",
                "角色ID", "角色名", "区服信息");
    }


    @Override
    public boolean sdkApiOnGameExit() {
        // Returns true at once, while the vivo dialog is still open; the actual exit happens later
        // in onExitConfirm.
        realGameExit();
        return true;
    }

    @Override
    public int sdkApiInitSwitch() {
        return AdSwitch.init();
    }

    @Override
    public int sdkApiGetCode() {
        return AdSwitch.getCode();
    }

    /**
     * vivo的退出框
     */
    private static void realGameExit() {
        // Stops a second exit dialog from opening while one is shown; both callbacks clear the
        // flag.
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                dialogShowing = false;
            }

            @Override
            public void onExitConfirm() {
                dialogShowing = false;
                // The Activity is finished first, then System.exit(0) ends the whole process.
                mActivity.finish();
                System.exit(0);
            }
        });
    }
}
