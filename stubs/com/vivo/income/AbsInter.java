package com.vivo.income;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

/** Stand-in for vivo's ad helper library: an interstitial shown as a plain dialog. */
public abstract class AbsInter {
    private final Activity activity;
    private boolean ready;

    /**
     * The posId is ignored in this stub, unlike vivo's library, which requests the interstitial
     * for that ad position.
     */
    public AbsInter(Activity activity, String posId) {
        this.activity = activity;
    }

    public void loadAd() {
        if (VAHelper.fills()) {
            ready = true;
        } else {
            onLoadFailed(VAHelper.noFill().toString());
        }
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(VAHelper.adView(new LinearLayout(activity), dialog::dismiss));
        dialog.setOnDismissListener(d -> {
            ready = false;
            afterClosed();
        });
        dialog.show();
        onShow();
    }

    protected void afterClosed() {
    }

    protected void onShow() {
    }

    protected void onLoadFailed(String reason) {
    }
}
