/*
 * Read-only holder of the chatbot response: each getter returns its private field as stored, or
 * null when nothing set it.
 */
package com.quamenix.data.iq.entity;

/** The body of {region}/api/iq-chatbot/.../iq/admin/lanleRioResponse: icon, bubble and page. */
public class LanleRio {
    private Icon icon;
    private Bubble bubble;
    private String page;
    private String cxPageName;

    public Icon getIcon() {
        return icon;
    }

    public Bubble getBubble() {
        return bubble;
    }

    public String getPage() {
        return page;
    }

    public String getCxPageName() {
        return cxPageName;
    }
}
