// Stand-in for Google Pay's PaymentData (com.google.android.gms:play-services-wallet, not served
// here): the JSON answer of the payment sheet, carried in the activity result's intent under the
// same extra as the real class.
package com.google.android.gms.wallet;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

/**
 * Holds only the payment sheet's JSON string: fromJson wraps it, putIntoIntent stores the object
 * in the intent under EXTRA_KEY, and getFromIntent reads it back through CREATOR, which restores
 * that one string.
 */
public final class PaymentData extends AbstractSafeParcelable implements AutoResolvableResult {

    static final String EXTRA_KEY = "com.google.android.gms.wallet.PaymentData";

    @NonNull
    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel source) {
            return new PaymentData(source.readString());
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    @NonNull
    public static PaymentData fromJson(@NonNull String paymentDataJson) {
        return new PaymentData(Preconditions.checkNotNull(paymentDataJson, "paymentDataJson cannot be null!"));
    }

    @Nullable
    public static PaymentData getFromIntent(@NonNull Intent data) {
        return SafeParcelableSerializer.deserializeFromIntentExtra(data, EXTRA_KEY, CREATOR);
    }

    @NonNull
    public String toJson() {
        return json;
    }

    @Override
    public void putIntoIntent(@NonNull Intent data) {
        SafeParcelableSerializer.serializeToIntentExtra(this, data, EXTRA_KEY);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(json);
    }
}
