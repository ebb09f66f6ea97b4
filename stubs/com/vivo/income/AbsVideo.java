package com.vivo.income;

import android.app.Activity;

/** Stand-in for vivo's ad helper library: a reward video that, once loaded, plays to its end at once. */
public abstract class AbsVideo {
    private boolean ready;

    public AbsVideo(Activity activity, String posId) {
    }

    public void loadAd() {
        ready = VAHelper.fills();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (ready) {
            ready = false;
            onRewardSuccess();
        } else {
            onRewardFailed(-1, "video not ready");
        }
    }

    public abstract void onRewardSuccess();

    public abstract void onRewardFailed(int code, String msg);
}
