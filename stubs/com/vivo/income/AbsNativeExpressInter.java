package com.vivo.income;

import android.app.Activity;

/** Stand-in for vivo's ad helper library: a native template interstitial, shown as AbsInter shows one. */
public abstract class AbsNativeExpressInter extends AbsInter {
    public AbsNativeExpressInter(Activity activity, String posId) {
        super(activity, posId);
    }
}
