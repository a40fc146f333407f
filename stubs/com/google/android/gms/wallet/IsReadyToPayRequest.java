// Stand-in for Google Pay's IsReadyToPayRequest (com.google.android.gms:play-services-wallet, not
// served here): the JSON request that asks whether the user can pay with Google Pay.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public final class IsReadyToPayRequest {

    private String json;

    private IsReadyToPayRequest() {
    }

    @NonNull
    public static IsReadyToPayRequest fromJson(@NonNull String isReadyToPayRequestJson) {
        IsReadyToPayRequest request = new IsReadyToPayRequest();
        request.json = Preconditions.checkNotNull(isReadyToPayRequestJson, "isReadyToPayRequestJson cannot be null!");
        return request;
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
