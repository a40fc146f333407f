// Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms:play-services-wallet, not
// served here): the JSON request for the payment sheet.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;

public final class PaymentDataRequest {

    private String json;

    private PaymentDataRequest() {
    }

    @NonNull
    public static PaymentDataRequest fromJson(@NonNull String paymentDataRequestJson) {
        PaymentDataRequest request = new PaymentDataRequest();
        request.json = Preconditions.checkNotNull(paymentDataRequestJson, "paymentDataRequestJson cannot be null!");
        return request;
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
