// Stand-in for the consent SDK's UI event (com.lansano.otpublishers, a renamed OneTrust headless
// SDK): what the SDK's screens report to the app's UI event listener.
package com.lansano.otpublishers.headless.Internal.Event;

public class b_2 {
    /** The kind of event, e.g. 15 for a vendor's consent changed. */
    public final int a;
    /** The id of what changed (a vendor's custom id). */
    public String b;
    /** The new consent: 1 given, 0 refused. */
    public int c;
    /** The list mode it belongs to ("general", ...). */
    public String e;

    public b_2(int type) {
        this.a = type;
    }
}
