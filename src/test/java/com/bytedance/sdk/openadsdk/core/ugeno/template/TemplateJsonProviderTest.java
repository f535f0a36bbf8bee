/*
 * Asks TemplateJsonProvider for templates by id, with an empty AdInfo and type 0, and checks each
 * id by a marker string its JSON must contain. Ids 3, 5 and 16 return identical text, while 4, 15
 * and 99 each return a different template.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.junit.Test;

public class TemplateJsonProviderTest {

    private final TemplateJsonProvider provider = new TemplateJsonProvider();

    private String template(int id) {
        return provider.getTemplateJson(new AdInfo(), 0, id);
    }

    @Test
    public void eachTemplateIdGetsItsOwnTemplate() {
        assertTrue(template(3).contains("sdk_version: \"1.0.0\""));
        assertTrue(template(4).contains("videoImageBudgetImage_6cf38b"));
        assertTrue(template(15).contains("logo_container"));
        assertTrue(template(99).contains("virtualRowFlexLayout_c54c94"));
        assertEquals(template(3), template(5));
        assertEquals(template(3), template(16));
    }
}
