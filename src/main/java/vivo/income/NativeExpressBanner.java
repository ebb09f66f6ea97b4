/*
 * Native template banner that asks GameApi to show a banner again fifteen seconds after a close,
 * and counts consecutive load failures so it can hand over to the classic banner.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsNativeExpressBanner;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import gamelib.GameApi;

public class NativeExpressBanner extends AbsNativeExpressBanner {
    int failed_counter ;
    public NativeExpressBanner(Activity activity, String posId, boolean status) {
        super(activity, posId, status);
        failed_counter = 0;
    }

    @Override
    protected void afterClosed() {
        GameApi.postShowBannerWithTimeMillis(15 * 1000);
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // Failures with the counter at 0 to 4 go to the base class. The sixth straight failure
        // finds 5, switches ImpAd to the classic banner, posts a banner show and resets the
        // counter, which the increment below then leaves at 1. A successful show resets it to 0.
        if (failed_counter >= 5) {
            ImpAd.native_banner = false;
            GameApi.postShowBanner();
            failed_counter = 0;
        } else {
            super.onAdFailed(vivoAdError);
        }
        failed_counter++;
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        super.onAdShow(vivoNativeExpressView);
        failed_counter = 0;
    }
}
