package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for vivo's ad SDK: the native template ad's view, a plain row. */
public class VivoNativeExpressView extends LinearLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
    }
}
