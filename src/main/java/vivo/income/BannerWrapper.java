/*
 * Wraps a vivo banner so that it logs its events and, through
 * GameApi.postShowBannerWithTimeMillis, schedules another banner show 1 second after a load
 * failure and 15 seconds after the user closes it.
 */
package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.income.AbsBanner;
import com.vivo.income.ViewHolder;
import com.vivo.mobilead.unified.base.VivoAdError;

import gamelib.GameApi;

public class BannerWrapper extends AbsBanner {
    public static final String Tag = "vivo_ads_banner";
    /**
     * Reset to 0 on construction and on every successful show.
     */
    int failed_counter;
    public BannerWrapper(Activity activity, String bannerPosId, ViewHolder viewHolder) {
        super(activity, bannerPosId, viewHolder);
        failed_counter = 0;
    }

    @Override
    public void onAdShow() {
        Log.e(Tag, "onAdShow");
        failed_counter = 0;
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(Tag, "reason: " + vivoAdError);
        GameApi.postShowBannerWithTimeMillis(1000);
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClosed");
        // 15 * 1000 gives a 15000 ms wait before the banner returns after a close.
        GameApi.postShowBannerWithTimeMillis(15 * 1000);
    }
}
