// Stand-in for the drama SDK's API callback, which can't be had here: how a call answers.
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.model.DJXError;

public interface IApiCallback<T> {
    void onApiFailure(DJXError error, T rsp);

    void onApiSuccess(T rsp);
}
