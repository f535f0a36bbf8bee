// Stand-in for the drama SDK's subscription, which can't be had here: posted to a handler, it runs its work once;
// a() cancels the pending work, b() tells whether it is cancelled or done.
package com.bytedance.sdk.djx.proguard2.ah;

import android.os.Handler;

public class b_2 implements Runnable {
    private final Handler handler;
    private final Runnable work;
    private boolean disposed;

    public b_2(Handler handler, Runnable work) {
        this.handler = handler;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
        disposed = true;
    }

    public void a() {
        handler.removeCallbacks(this);
        disposed = true;
    }

    public boolean b() {
        return disposed;
    }
}
