package com.vivo.income;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/** Stand-in for vivo's ad helper library: a native template banner shown as a plain row. */
public abstract class AbsNativeExpressBanner {
    private static final String TAG = "AbsNativeExpressBanner";
    private final ViewHolder holder;
    private VivoNativeExpressView view;

    /**
     * The posId is ignored in this stub, unlike vivo's library, which requests the native banner
     * for that ad position.
     */
    public AbsNativeExpressBanner(Activity activity, String posId, boolean top) {
        holder = new ViewHolder(activity, top);
    }

    public void loadAndShow() {
        if (!VAHelper.fills()) {
            onAdFailed(VAHelper.noFill());
            return;
        }
        close();
        view = VAHelper.adView(new VivoNativeExpressView(holder.getContext()), () -> {
            close();
            afterClosed();
        });
        holder.addView(view);
        onAdShow(view);
    }

    public void close() {
        holder.removeView(view);
        view = null;
    }

    public void triggerView(boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected void afterClosed() {
    }

    public void onAdFailed(VivoAdError vivoAdError) {
        Log.e(TAG, "onAdFailed " + vivoAdError);
    }

    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
    }
}
