package com.vivo.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Stand-in for vivo's ad helper library: a floating icon placed at (posX, posY) on the activity. */
public abstract class AbsFIcon {
    private final Activity activity;
    protected int posX;
    protected int posY;

    /**
     * The posId is ignored in this stub, unlike vivo's library, which requests the floating icon
     * for that ad position.
     */
    public AbsFIcon(Activity activity, String posId) {
        this.activity = activity;
    }

    public void loadAndShow() {
        if (!VAHelper.fills()) {
            return;
        }
        LinearLayout icon = new LinearLayout(activity);
        VAHelper.adView(icon, () -> {
            ((ViewGroup) icon.getParent()).removeView(icon);
            afterClose();
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = posX;
        params.topMargin = posY;
        activity.addContentView(icon, params);
    }

    public abstract void afterClose();
}
