/*
 * Implements the game library's ad interface on top of vivo ads, and each entry point does
 * nothing, or returns false, unless VAHelper.isBrandVivo is true. adApiInitAd creates the
 * wrappers, a pool of 20 native-express interstitials and the floating icon. Interstitial and
 * Native requests are treated alike: loading refills pool items that are not ready, and showing
 * uses the first ready pool item, then the older interstitial. A "liantan" chain sets lt_counter
 * to 5 and shows the first item after 1 s. Each NativeExpressInter close then calls
 * showNextLtInter, which gives at most four shows per chain. The static fields let the wrapper
 * callbacks reach this shared state.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.income.VAHelper;
import com.vivo.income.ViewHolder;
import com.vivo.mobilead.manager.VivoAdManager;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;

import java.util.ArrayList;
import java.util.List;

import vivo.VivoApi;

public class ImpAd implements IAdApi {
    public static final String Tag = "vivo_ads_imp";
    private BannerWrapper mBanner;
    private static final boolean hasInter = false;
    private InterWrapper mInterstitialAd;
    /**
     * Static so NativeExpressInter callbacks can reach it; null until adApiInitAd runs on a vivo
     * device, and the RewardVideo branches dereference it.
     */
    public static VideoWrapper mVideoAd;
    public static NativeExpressBanner neBanner;
    public static boolean canShowBanner = true;
    private ViewHolder mHolder;
    private FIcon fIcon;
    private Activity mActivity;
    /**
     * Set by adApiShowCenter and never cleared here; once true, it lets adApiRateShowAd start the
     * liantan chain.
     */
    boolean center_shown = false;

    @Override
    public void adApiInitAdApp(Application application) {
        Log.e(Tag, "adApiInitAdApp");
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        VivoAdManager.getInstance().init(application,VivoApi.app_ads_id);
        // 必须的初始化，初始化广告sdk

    }

    @Override
    public void adApiInitAd(Activity activity) {
        Log.e(Tag, "adApiInitAd ");
        mActivity = activity;
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        mInterstitialAd = new InterWrapper(activity, VivoApi.ads_inter_pos_id);
        // The holder must exist before mBanner is built, because BannerWrapper receives it.
        mHolder = new ViewHolder(activity, false);
        mVideoAd = new VideoWrapper(mActivity, VivoApi.ads_video_pos_id);
        neBanner = new NativeExpressBanner(mActivity, VivoApi.ads_native_express_banner_pos_id,false);
        neInters = new ArrayList<>();
        // Each pass adds one item for each of the four position ids, so the pool holds 20 items in
        // interleaved order, and first-ready scans follow that order.
        for (int i = 0; i < 5; i++) {  //五次的
            neInters.add(new NativeExpressInter(mActivity, VivoApi.ads_native_express_inter_pos_id));
            neInters.add(new NativeExpressInter(mActivity, "YOUR_NATIVE_EXPRESS_INTER_POS_ID_2"));
            neInters.add(new NativeExpressInter(mActivity, "YOUR_NATIVE_EXPRESS_INTER_POS_ID_3"));
            neInters.add(new NativeExpressInter(mActivity, "YOUR_NATIVE_EXPRESS_INTER_POS_ID_4"));
        }
        mBanner = new BannerWrapper(mActivity, VivoApi.ads_banner_pos_id, mHolder);
        fIcon = new FIcon(mActivity, VivoApi.ads_ficon_pos_id);
        fIcon.loadAndShow();
    }

    @Override
    public boolean adApiCanShowAds(AdsType adsType) {
        Log.e(Tag, "adApiInitAd type " + adsType);
        if (!VAHelper.isBrandVivo()) {
            return false;
        }
        // Native is mapped to Inter, so both report the same readiness.
        adsType = adsType == AdsType.Native ? AdsType.Inter : adsType;
        switch (adsType) {
            case Inter: {
                return true;
            }
            case RewardVideo: {
                return mVideoAd.isAdReady();
            }
            case Banner: {
                return canShowBanner;
            }
            case Native: {
                return true;
            }
        }
        return false;
    }

    /**
     * Static and assigned only in adApiInitAd; neReady and showNextLtInter check it for null
     * before scanning.
     */
    private static List<NativeExpressInter> neInters;

    private void loadNeInters() {
        for (NativeExpressInter item : neInters) {
            // Only items that are not ready are reloaded, so ads already filled are kept.
            if (!(item.isAdReady())) {
                item.loadAd();
            }
        }
    }

    @Override
    public void adApiLoadAds(AdsType adsType) {
        Log.e(Tag, "adApiLoadAds type " + adsType);
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        adsType = adsType == AdsType.Native ? AdsType.Inter : adsType;
        switch (adsType) {
            case Inter:
            case Native:
                // Null-checked because the interstitial exists only after adApiInitAd has run on a
                // vivo device.
                if (mInterstitialAd != null && !mInterstitialAd.isAdReady()) {
                    mInterstitialAd.loadAd();
                }
                loadNeInters();
                break;
            case RewardVideo:
                mVideoAd.loadAd();
                break;
            case Banner:
                // Nothing is preloaded for banners; loading happens inside loadAndShow when the
                // banner is shown.
                break;
        }
    }

    // 实际展示广告了
    @Override
    public void adApiShowAds(AdsType adsType) {
        Log.e(Tag, "adApiShowAds type " + adsType);
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        switch (adsType == AdsType.Native ? AdsType.Inter : adsType) {
            case Inter:
            case Native:
                showCenterAd();
                break;
            case RewardVideo:
                mVideoAd.showAd(mActivity);
                break;
            case Banner:
                // neBanner is closed before every banner show, whichever banner then loads.
                neBanner.close();
                if (native_banner){
                    neBanner.loadAndShow();
                }else {
                    mBanner.loadAndShow();
                }
                break;
        }
    }

    /**
     * Chooses the native-express banner when true and BannerWrapper otherwise.
     */
    public static boolean native_banner = true;
    /**
     * Starts at 1, so a close outside a chain drops it to 0 and showNextLtInter shows nothing;
     * later stray closes only push it further below zero.
     */
    public static int lt_counter = 1;

    private void showCenterAd() {
        // Ad control value 7 suppresses interstitials; the liantan chain has the same check.
        if(GameApi.getAdsCtr()==7){
            return;
        }
//        新插屏
        for (NativeExpressInter item : neInters) {
            if (item.isAdReady()) {
                item.showAd();
                return;
            }
        }

//        老插屏
        if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            mInterstitialAd.showAd();
        }
    }

    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
    }

    @Override
    public void adApiOnPause(Activity activity) {

    }

    @Override
    public void adApiOnResume(Activity activity) {

    }

    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        center_shown = true;
    }

    @Override
    public boolean adApiBackPressed() {
        Log.e(Tag, "adApiShowCenter ");
        return false;
    }

    @Override
    public boolean adApiRateShowAd(int case_num) {
        // Math.random gives a value in [0, 1) and num is the show probability; case 6 yields true,
        // while an unlisted case such as 3 keeps num 0 and always yields false.
        double random = Math.random();
        double num = 0;
        if (case_num == 6) {   //按钮自定义，每次100%
            num = 1;
        }
        if (case_num == 5) {  //特殊，自定义，结合具体场景，放概率和延时广告
            num = 1;
            // Once adApiShowCenter has set center_shown, ad control 4 to 6 swaps this ad for the
            // delayed liantan chain and returns false for this point.
            if (center_shown) {
                if (GameApi.getAdsCtr() == 4 || GameApi.getAdsCtr() == 5 || GameApi.getAdsCtr() == 6) {

                    liantan();
                    num = 0;
                }
            }

        }

        Log.e("ads_rate_vivo", "random=" + random + " num=" + num + " ads_ctr=" + GameApi.getAdsCtr() + " adPoint " + case_num);
        return random < num;
    }

    private boolean neReady() {
        if (neInters == null) {
            return false;
        }
        for (NativeExpressInter item : neInters) {
            if (item.isAdReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void nativeReward() {
        // Starts the chain if any pool item is ready; otherwise it asks the library to show a
        // standard interstitial.
        if (neReady()) {   //配置5次
            liantan();
        } else {
            GameApi.postShowInter();
        }
    }

    private void liantan() {
        // The counter is set before the ad-control check, so it is 5 even when control 7 stops the
        // chain.
        lt_counter = 5;
        if(GameApi.getAdsCtr()==7){
            return;
        }
        // Posting to the main looper runs the first show on the UI thread after 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextLtInter();
            }
        }, 1000 * 1);
    }

    public static void showNextLtInter() {
        // Worked case: liantan sets 5, and successive calls bring it to 4, 3, 2 and 1 and show an
        // ad each time; the fifth call reaches 0 and stops.
        lt_counter--;
        Log.e("Unity-ImpAd", "showNextLtInter " + lt_counter);
        if (lt_counter <= 0 || neInters == null) {
            Log.e("Unity-ImpAd", "showNextLtInter ok");
            return;
        }

        // When no item is ready, the chain shows nothing this step; a later close can still
        // advance it.
        for (NativeExpressInter item : neInters) {
            if (item.isAdReady()) {
                item.showAd();
                return;
            }
        }
        Log.e("Unity-ImpAd", "showNextLtInter 无填充");
    }

    public static void triggerBanner(boolean visible) {
        // Null-checked because neBanner exists only after adApiInitAd.
        if (neBanner != null) {
            neBanner.triggerView(visible);
        }
    }

}
