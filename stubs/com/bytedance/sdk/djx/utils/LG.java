// Stand-in for the drama SDK's logger, which can't be had here: writes to android.util.Log.
package com.bytedance.sdk.djx.utils;

import android.util.Log;

public class LG {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
