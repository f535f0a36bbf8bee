// Stand-in for the drama SDK's delayed call, which can't be had here: a().a(delay, unit).a(scheduler)
// .a(action, onError) runs the action once after the delay on the scheduler's looper and hands what it throws
// to onError; the returned subscription cancels it.
package com.bytedance.sdk.djx.proguard2.ae;

import com.bytedance.sdk.djx.proguard2.ah.b_2;
import com.bytedance.sdk.djx.proguard2.aj.e_2;

import java.util.concurrent.TimeUnit;

public class a_2 {
    private long delayMillis;
    private com.bytedance.sdk.djx.proguard2.ag.a_2 scheduler;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(long delay, TimeUnit unit) {
        delayMillis = unit.toMillis(delay);
        return this;
    }

    public a_2 a(com.bytedance.sdk.djx.proguard2.ag.a_2 scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public b_2 a(final com.bytedance.sdk.djx.proguard2.aj.a_2 action, final e_2<Throwable> onError) {
        b_2 subscription = new b_2(scheduler.handler, new Runnable() {
            @Override
            public void run() {
                try {
                    action.a();
                } catch (Throwable error) {
                    try {
                        onError.accept(error);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        scheduler.handler.postDelayed(subscription, delayMillis);
        return subscription;
    }
}
