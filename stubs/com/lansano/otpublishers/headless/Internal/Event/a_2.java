// Stand-in for the consent SDK's UI event listener (com.lansano.otpublishers, a renamed OneTrust
// headless SDK): the SDK's screens hand it each UI event.
package com.lansano.otpublishers.headless.Internal.Event;

public interface a_2 {
    void a(b_2 event);
}
