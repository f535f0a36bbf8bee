// Stand-in for the drama SDK's WeakHandler, which can't be had here: a Handler that hands each message
// to its IHandler through a weak reference, so a pending message does not keep the IHandler alive.
package com.bytedance.sdk.djx.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> handlerRef;

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        handlerRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = handlerRef.get();
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
