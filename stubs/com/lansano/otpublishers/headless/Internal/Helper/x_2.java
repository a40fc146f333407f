// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) helper that reads a LiveData's value.
package com.lansano.otpublishers.headless.Internal.Helper;

import androidx.lifecycle.LiveData;

public final class x_2 {

    private x_2() {
    }

    /** The current value of data; throws when it has none. */
    public static <T> T b(LiveData<T> data) {
        T value = data.getValue();
        if (value == null) {
            throw new IllegalStateException("LiveData has no value");
        }
        return value;
    }
}
