// Stand-in for the drama SDK's ToastUtil, which can't be had here: shows a short Toast.
package com.bytedance.sdk.djx.core.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
