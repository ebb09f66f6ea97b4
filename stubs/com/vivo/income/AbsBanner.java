package com.vivo.income;

import android.app.Activity;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for vivo's ad helper library: a standard banner shown as a plain row in the holder. */
public abstract class AbsBanner {
    private final Activity activity;
    private final ViewHolder holder;

    /**
     * The posId is ignored in this stub, unlike vivo's library, which requests the banner for that
     * ad position.
     */
    public AbsBanner(Activity activity, String posId, ViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    public void loadAndShow() {
        if (!VAHelper.fills()) {
            onAdFailed(VAHelper.noFill());
            return;
        }
        holder.removeAllViews();
        holder.addView(VAHelper.adView(new LinearLayout(activity), () -> {
            holder.removeAllViews();
            onAdClose();
        }));
        onAdShow();
    }

    public abstract void onAdShow();

    public abstract void onAdFailed(VivoAdError vivoAdError);

    public abstract void onAdClose();
}
