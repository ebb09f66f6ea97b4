package com.vivo.income;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for vivo's ad helper library: the brand check, and what the other stand-ins here share. */
public class VAHelper {
    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }

    static boolean fills() {
        return VivoAdManager.getInstance().fills;
    }

    static VivoAdError noFill() {
        return new VivoAdError(40218, "no ad fill");
    }

    /** Fills the row with a blue 广告 and a grey 关闭 that runs onClose. */
    static <T extends LinearLayout> T adView(T row, Runnable onClose) {
        row.addView(word(row.getContext(), "广告", 0xFF1565C0));
        TextView close = word(row.getContext(), "关闭", 0xFF424242);
        close.setOnClickListener(v -> onClose.run());
        row.addView(close);
        return row;
    }

    private static TextView word(Context context, String text, int colour) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        return view;
    }
}
