// Stand-in for the drama SDK's HostContext, which can't be had here: the host app's context, which the host
// sets when it starts the SDK.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public class HostContext {
    private static Context context;

    public static void setContext(Context hostContext) {
        context = hostContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
