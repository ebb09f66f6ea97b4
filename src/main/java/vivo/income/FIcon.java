/*
 * Floating icon ad whose posX and posY are set to 5 and 80 dp, converted to pixels for the screen;
 * closing it does nothing extra.
 */
package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsFIcon;

import gamelib.util.LayoutUtil;

public class FIcon extends AbsFIcon {
    public FIcon(Activity activity, String unitIconId) {
        super(activity, unitIconId);
        this.posX = LayoutUtil.dip2px(activity, 5);
        this.posY = LayoutUtil.dip2px(activity, 80);
    }

    @Override
    public void afterClose() {

    }
}
