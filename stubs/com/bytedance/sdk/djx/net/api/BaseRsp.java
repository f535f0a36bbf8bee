// Stand-in for the drama SDK's base response, which can't be had here: an answer that carries nothing more.
package com.bytedance.sdk.djx.net.api;

public class BaseRsp {
}
