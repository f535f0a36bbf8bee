// Stand-in for the drama SDK's action type, which can't be had here: work to run once.
package com.bytedance.sdk.djx.proguard2.aj;

public interface a_2 {
    void a() throws Exception;
}
