/*
 * Robolectric tests that launch VivoMainActivity and drive the VivoApi held in GameApi.adApi. They
 * cover the consent dialog, SDK start and login, signed payment, the exit dialog, the ad-control
 * switch and the rules for showing each ad type. The class registers itself as GameApi.listener,
 * so pay and reward callbacks are collected in heard, and newProcess resets the ImpAd and
 * VivoUnionSDK statics before each test. Helpers find views by their position under
 * android.R.id.content and read private ImpAd fields by reflection. Timed behaviour is checked by
 * advancing the main looper clock with idle.
 */
package vivo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static gamelib.api.AdsType.Banner;
import static gamelib.api.AdsType.Inter;
import static gamelib.api.AdsType.Native;
import static gamelib.api.AdsType.RewardVideo;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.AdsType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import vivo.income.ImpAd;
import vivo.income.InterWrapper;
import vivo.income.NativeExpressInter;
import vivo.sdk.OrderItem;
import vivo.util.VivoSign;
import vivo.util.VivoUnionHelper;

/** The app as its manifest starts it: VivoApplication, then VivoMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class VivoAppTest implements GameApi.GameListener {
    /**
     * Callback log in arrival order: "paid <product>", "reward" or the reward failure message.
     */
    private final List<String> heard = new ArrayList<>();
    private VivoMainActivity activity;
    private VivoApi api;

    @Before
    public void newProcess() throws Exception {
        // Statics as a new process has them.
        ImpAd.native_banner = ImpAd.canShowBanner = true;
        ImpAd.mVideoAd = null;
        ImpAd.neBanner = null;
        // neInters is private and static, so it is cleared by reflection with a null receiver.
        field("neInters").set(null, null);
        ImpAd.lt_counter = 1;
        // Ad requests succeed unless a test turns fills off.
        fills(true);
        VivoUnionSDK.appId = VivoUnionHelper.mUid = null;
        VivoUnionSDK.answerPaid = false;
        GameApi.listener = this;
        // The cast fails if GameApi.adApi holds a different implementation.
        api = (VivoApi) GameApi.adApi;
    }

    public void onPaySuccess(String product) {
        heard.add("paid " + product);
    }

    public void onRewardAdsSuccess() {
        heard.add("reward");
    }

    public void onRewardAdsFailed(String msg) {
        heard.add(msg);
    }

    private void launch(String brand) {
        // The brand must be set before the activity is built, because ads are offered only on a
        // "vivo" device.
        ShadowBuild.setBrand(brand);
        activity = Robolectric.buildActivity(VivoMainActivity.class).setup().get();
    }

    private void launchAndAgree() {
        launch("vivo");
        click(BUTTON_POSITIVE);
    }

    private static void click(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        idle(0);
    }

    private static void fills(boolean fills) {
        VivoAdManager.getInstance().fills = fills;
    }

    private static void idle(long millis) {
        // Advances the main looper clock by millis and runs every task that has come due.
        ShadowLooper.idleMainLooper(millis, MILLISECONDS);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void dismiss() {
        dialog().dismiss();
        idle(0);
    }

    private void adControl(int value) {
        // Writes into the installed package's meta-data, which must already exist, then re-runs
        // the switch init so the new value is read.
        shadowOf(GameApi.mApp.getPackageManager()).getInternalMutablePackageInfo(GameApi.mApp.getPackageName())
                .applicationInfo.metaData.putInt(GameConfig.switch_key, value);
        api.sdkApiInitSwitch();
    }

    /** 0: the standard banner's holder, 1: the native banner's, 2: the floating icon. */
    private View content(int index) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    private void closeBanner(int holder) {
        ((ViewGroup) ((ViewGroup) content(holder)).getChildAt(0)).getChildAt(1).performClick();
    }

    private int banners(int holder) {
        // 0 when the holder shows no banner.
        return ((ViewGroup) content(holder)).getChildCount();
    }

    private static java.lang.reflect.Field field(String name) throws Exception {
        java.lang.reflect.Field field = ImpAd.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    private static List<NativeExpressInter> pool() throws Exception {
        return (List<NativeExpressInter>) field("neInters").get(null);
    }

    private InterWrapper classic() throws Exception {
        // Instance field declared on ImpAd, so this read only works while api is an ImpAd.
        return (InterWrapper) field("mInterstitialAd").get(api);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void startAsksConsentThenStartsSdkPlacesIconAndLogsIn() {
        launch("vivo");
        assertTrue(dialog().isShowing());
        // Consent comes first: the SDK gets no appId until the positive button is pressed.
        assertNull(VivoUnionSDK.appId);
        click(BUTTON_POSITIVE);
        assertEquals(VivoApi.appid, VivoUnionSDK.appId);
        // The floating icon is the third content child and is positioned by its margins.
        FrameLayout.LayoutParams icon = (FrameLayout.LayoutParams) content(2).getLayoutParams();
        assertEquals(10, icon.leftMargin);
        assertEquals(160, icon.topMargin);
        assertNotNull(VivoUnionHelper.mUid);
    }

    @Test
    public void consentRefusedFinishesAndAgreementIsRemembered() {
        launch("vivo");
        click(BUTTON_NEGATIVE);
        // Refusing finishes the activity without starting the SDK.
        assertTrue(activity.isFinishing());
        assertNull(VivoUnionSDK.appId);
        launchAndAgree();
        // Once consent has been given, a new app start initialises the SDK at once, with no
        // dialog.
        VivoUnionSDK.appId = null;
        Dialog consent = dialog();
        VivoApi.onAppCreate(GameApi.mApp);
        assertEquals(VivoApi.appid, VivoUnionSDK.appId);
        launch("vivo");
        // A second launch opens no new dialog, so the latest one is still the consent dialog from
        // before.
        assertSame(consent, dialog());
    }

    @Test
    public void payIsSignedAndGrantsOnlyWhenTheStandInAnswersPaid() {
        launchAndAgree();
        OrderItem order = new OrderItem("no1", "gem", "100 gems", "600");
        VivoApi.pay(order);
        VivoPayInfo info = VivoUnionSDK.lastPayInfo;
        String uid = VivoUnionHelper.mUid;
        // Every pay field is copied from the order, and the logged-in uid becomes extUid.
        assertEquals(List.of(VivoApi.appid, "no1", "gem", "100 gems", "600", uid), List.of(info.appId,
                info.cpOrderNumber, info.productName, info.productDesc, info.orderAmount, info.extUid));
        assertTrue(heard.isEmpty());
        // The signature depends on the uid, the amount and the appkey: changing each one gives a
        // distinct value, four in total.
        Set<String> signatures = new HashSet<>(List.of(info.vivoSignature,
                VivoSign.createPayInfo("other", order).vivoSignature,
                VivoSign.createPayInfo(uid, new OrderItem("no1", "gem", "100 gems", "601")).vivoSignature));
        String appkey = VivoApi.appkey;
        VivoApi.appkey = "other";
        signatures.add(VivoSign.createPayInfo(uid, order).vivoSignature);
        // appkey is static, so it is restored for later code.
        VivoApi.appkey = appkey;
        assertEquals(4, signatures.size());
        // Paying by id and name also grants nothing while the SDK does not answer paid.
        api.sdkApiDoPay("no1", "gem");
        assertTrue(heard.isEmpty());
        VivoUnionSDK.answerPaid = true;
        VivoApi.pay(order);
        // Only after a paid answer is the product reported to the listener.
        assertEquals(List.of("paid gem"), heard);
    }

    @Test
    public void backOpensOneExitDialogUntilCancelled() {
        launchAndAgree();
        activity.onBackPressed();
        Dialog exit = dialog();
        assertTrue(exit.isShowing());
        activity.onBackPressed();
        // A second back press reuses the open exit dialog instead of stacking another.
        assertSame(exit, dialog());
        click(BUTTON_NEGATIVE);
        // The negative button only dismisses the dialog, so the activity keeps running.
        assertFalse(exit.isShowing() || activity.isFinishing());
        activity.onBackPressed();
        // After a cancel, back builds a fresh dialog, which the final click closes again.
        assertNotSame(exit, dialog());
        click(BUTTON_NEGATIVE);
    }

    @Test
    public void switchIsTheManifestMetaData() {
        adControl(7);
        assertEquals(1, api.sdkApiInitSwitch());
        // The stored value reaches the game as its ad control.
        assertEquals(7, GameApi.getAdsCtr());
        GameConfig.switch_key = "NO_SUCH_KEY";
        // An unknown key makes init report 0 and resets the control to 0.
        assertEquals(0, api.sdkApiInitSwitch());
        assertEquals(0, GameApi.getAdsCtr());
    }

    @Test
    public void adsShowOnlyOnVivoWithVideoOnceLoadedAndBannerBySwitch() throws Exception {
        launch("samsung");
        for (AdsType type : AdsType.values()) {
            // On a non-vivo brand no ad type is offered, and no video or native banner objects are
            // created.
            assertFalse(api.adApiCanShowAds(type));
        }
        assertNull(ImpAd.mVideoAd);
        assertNull(ImpAd.neBanner);
        // These calls are expected to complete without error while ads are unavailable.
        api.nativeReward();
        adControl(4);
        api.adApiShowCenter();
        api.adApiRateShowAd(5);
        idle(1000);
        launchAndAgree();
        assertTrue(api.adApiCanShowAds(Inter) && api.adApiCanShowAds(Native) && api.adApiCanShowAds(Banner));
        // The reward video is offered only after it has loaded.
        assertFalse(api.adApiCanShowAds(RewardVideo));
        api.adApiLoadAds(RewardVideo);
        assertTrue(api.adApiCanShowAds(RewardVideo));
        ImpAd.canShowBanner = false;
        // The banner also depends on the canShowBanner flag.
        assertFalse(api.adApiCanShowAds(Banner));
    }

    @Test
    public void loadingInterLoadsClassicAndWholePool() throws Exception {
        launchAndAgree();
        // Loading Native readies the classic interstitial and every pool entry, but not the video.
        api.adApiLoadAds(Native);
        assertTrue(classic().isAdReady());
        for (NativeExpressInter inter : pool()) {
            assertTrue(inter.isAdReady());
        }
        assertFalse(ImpAd.mVideoAd.isAdReady());
    }

    @Test
    public void nativeBannerReshowsAfterCloseAndGivesWayToStandardAfterSixFailures() {
        launchAndAgree();
        api.adApiShowAds(Banner);
        // The native banner goes into holder 1.
        assertTrue(((ViewGroup) content(1)).getChildAt(0) instanceof VivoNativeExpressView);
        closeBanner(1);
        // After a close, the banner returns between 14 and 15 seconds later.
        idle(14000);
        assertEquals(0, banners(1));
        idle(1000);
        assertEquals(1, banners(1));
        fills(false);
        // With no fill, five failed shows keep the native banner mode.
        for (int i = 0; i < 5; i++) {
            api.adApiShowAds(Banner);
        }
        assertTrue(ImpAd.native_banner);
        api.adApiShowAds(Banner);
        // The sixth failure switches to the standard banner in holder 0.
        assertFalse(ImpAd.native_banner);
        fills(true);
        // The standard banner fills at once once fill returns.
        idle(0);
        assertEquals(1, banners(0));
        closeBanner(0);
        fills(false);
        api.adApiShowAds(Banner);
        fills(true);
        // After a close and a failed show, the standard banner comes back between 900 and 1000 ms
        // later.
        idle(900);
        assertEquals(0, banners(0));
        idle(100);
        assertEquals(1, banners(0));
    }

    @Test
    public void interShowsClassicThenNativeWithBannerAndNoneUnderControl7() throws Exception {
        launchAndAgree();
        api.adApiShowAds(Banner);
        View banner = ((ViewGroup) content(1)).getChildAt(0);
        fills(false);
        api.adApiLoadAds(Inter);
        fills(true);
        idle(9000);
        // A failed pool load is not retried within nine seconds.
        assertFalse(pool().get(0).isAdReady());
        classic().loadAd();
        api.adApiShowAds(Inter);
        // With the classic interstitial ready, it is shown first.
        assertTrue(dialog().isShowing());
        dismiss();
        idle(1000);
        // Closing it reloads the pool within a second, up to at least entry 19.
        assertTrue(pool().get(19).isAdReady());
        adControl(7);
        api.adApiShowAds(Inter);
        // Under control 7 no interstitial is shown.
        assertFalse(dialog().isShowing());
        adControl(0);
        api.adApiShowAds(Native);
        // The native interstitial keeps the banner visible while open, hides it on dismiss and
        // uses up pool entry 0.
        assertEquals(View.VISIBLE, banner.getVisibility());
        dismiss();
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(pool().get(0).isAdReady());
        api.adApiShowAds(Inter);
        assertEquals(View.VISIBLE, banner.getVisibility());
        idle(500);
        // Showing the next interstitial brings the banner back, and entry 0 reloads within 500 ms.
        assertTrue(pool().get(0).isAdReady());
    }

    @Test
    public void rewardVideoRewardsOnlyWhenLoaded() {
        launchAndAgree();
        api.adApiShowAds(RewardVideo);
        api.adApiLoadAds(RewardVideo);
        api.adApiShowAds(RewardVideo);
        // Showing before the load reports the failure message; showing after the load grants the
        // reward, in that order.
        assertEquals(List.of("播放失败", "reward"), heard);
    }

    @Test
    public void ratePointFiveGivesWayToTheChainAfterShowCenter() throws Exception {
        launchAndAgree();
        api.adApiLoadAds(Inter);
        // With interstitials loaded, rates 6 and 5 show and rate 3 does not, even under control 4.
        assertTrue(api.adApiRateShowAd(6) && api.adApiRateShowAd(5));
        assertFalse(api.adApiRateShowAd(3));
        adControl(4);
        assertTrue(api.adApiRateShowAd(5));
        api.adApiShowCenter();
        // After showCenter, rate 5 no longer shows here; the chain it started opens a dialog
        // within a second instead.
        assertFalse(api.adApiRateShowAd(5));
        idle(1000);
        assertTrue(dialog().isShowing());
    }

    @Test
    public void nativeRewardChainsFourShowsElseShowsInter() throws Exception {
        launchAndAgree();
        classic().loadAd();
        api.nativeReward();
        idle(0);
        // With only the classic interstitial loaded, nativeReward shows it straight away.
        assertTrue(dialog().isShowing());
        dismiss();
        api.adApiLoadAds(Inter);
        api.nativeReward();
        idle(1000);
        int shows = 0;
        // With the pool loaded, each dismiss brings up the next dialog; four appear in total.
        for (; dialog().isShowing(); shows++) {
            dismiss();
        }
        assertEquals(4, shows);
        adControl(7);
        api.nativeReward();
        idle(1000);
        // Under control 7 the chain shows nothing.
        assertFalse(dialog().isShowing());
    }
}
