/*
 * Declares a single hook: given an ad, a type and a template id, a subclass returns that
 * template's JSON as a string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

// Base of the template providers: each one hands out a template's JSON for an ad.
public abstract class TemplateJsonBase {

    public abstract String getTemplateJson(AdInfo adInfo, int type, int templateId);
}
