/*
 * Concrete subclass of AbsInter that passes the activity and position id through unchanged.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsInter;

/**
 * The classic interstitial.
 */
public class InterWrapper extends AbsInter {
    public InterWrapper(Activity activity, String posId) {
        super(activity, posId);
    }
}
