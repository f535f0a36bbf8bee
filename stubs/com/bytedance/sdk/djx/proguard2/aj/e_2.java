// Stand-in for the drama SDK's consumer type, which can't be had here: takes one value, such as an error.
package com.bytedance.sdk.djx.proguard2.aj;

public interface e_2<T> {
    void accept(T t) throws Exception;
}
