// Stand-in for the drama SDK's main-thread scheduler, which can't be had here: runs work on the main looper.
package com.bytedance.sdk.djx.proguard2.ag;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private static final a_2 MAIN = new a_2();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static a_2 a() {
        return MAIN;
    }
}
