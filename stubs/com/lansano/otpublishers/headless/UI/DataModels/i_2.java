// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) list entry (an id with its name).
package com.lansano.otpublishers.headless.UI.DataModels;

public class i_2 {

    /** The entry's id. */
    public String a;

    /** The entry's display name. */
    public String b;

    public i_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
