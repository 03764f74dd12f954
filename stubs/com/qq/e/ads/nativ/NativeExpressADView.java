package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the closed Tencent GDT express ad view (a view type only; the stand-ins load no GDT ads). */
public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
    }
}
