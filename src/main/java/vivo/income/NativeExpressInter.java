/*
 * A pool item in ImpAd that feeds native-express interstitial events back into it. A show makes
 * the native banner visible, and a close hides it, requests a reload after 500 ms and advances the
 * liantan chain. A failed load retries after 10 seconds.
 */
package vivo.income;

import android.app.Activity;

import com.piao.renyong.util.LogUtil;
import com.vivo.income.AbsNativeExpressInter;

import gamelib.GameApi;
import gamelib.api.AdsType;

public class NativeExpressInter extends AbsNativeExpressInter {
    public NativeExpressInter(Activity ctx, String posId) {
        super(ctx, posId);
    }
    @Override
    protected void afterClosed() {
        LogUtil.sendLog("原生模板", "关闭");
        GameApi.postLoadAds(AdsType.Inter, 500);
        ImpAd.triggerBanner(false);
        // This call advances the liantan chain, so each close leads to the next show while
        // lt_counter stays above zero.
        ImpAd.showNextLtInter();
    }

    @Override
    protected void onShow() {
        LogUtil.sendLog("原生模板", "展示成功");
        ImpAd.triggerBanner(true);
    }

    @Override
    protected void onLoadFailed(String reason) {
        LogUtil.sendLog("原生模板", "加载失败 " + reason);
        GameApi.postLoadAds(AdsType.Inter, 10000);
    }
}
