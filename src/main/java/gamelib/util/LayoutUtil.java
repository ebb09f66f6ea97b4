/*
 * Converts dp to pixels, rounded to the nearest: 5 dp at density 2 gives 10.
 */
package gamelib.util;

import android.content.Context;

public class LayoutUtil {
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
