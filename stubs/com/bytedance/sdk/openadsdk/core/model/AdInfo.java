// Stand-in for the ad SDK's ad model, which can't be had here; the template provider only passes it through.
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo {
}
