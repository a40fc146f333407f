// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) banner UI properties: the policy link.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class k_2 {

    /** The policy link of the banner. */
    public final Link l = new Link();

    public static class Link {
        /** Link text. */
        public String a;
        /** Link URL. */
        public String b;
    }
}
