/*
 * The ad side that GameApi drives: set up once with the Application and then per Activity, given
 * lifecycle calls, and asked to load, show or check each AdsType.
 */
package gamelib.api;

import android.app.Activity;
import android.app.Application;

public interface IAdApi {
    void adApiInitAdApp(Application application);

    void adApiInitAd(Activity activity);

    boolean adApiCanShowAds(AdsType adsType);

    void adApiLoadAds(AdsType adsType);

    void adApiShowAds(AdsType adsType);

    void adApiDestroyAd();

    void adApiOnPause(Activity activity);

    void adApiOnResume(Activity activity);

    void adApiShowCenter();

    boolean adApiBackPressed();

    boolean adApiRateShowAd(int case_num);

    void nativeReward();
}
