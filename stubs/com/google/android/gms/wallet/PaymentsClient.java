// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet, not served
// here). There is no Google Pay on this host: by itself the client answers that the user cannot
// pay and fails every payment sheet request, so nothing is ever approved. A test can give other
// answers with setStandInAnswers.
package com.google.android.gms.wallet;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static boolean readyToPay = false;
    @Nullable
    private static String paymentDataJson = null;

    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(@NonNull Context context, @NonNull Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Sets what every client answers: whether the user can pay, and the payment data that the
     * payment sheet returns (null: the sheet fails).
     */
    public static void setStandInAnswers(boolean isReadyToPay, @Nullable String paymentDataJsonAnswer) {
        readyToPay = isReadyToPay;
        paymentDataJson = paymentDataJsonAnswer;
    }

    @NonNull
    public Task<Boolean> isReadyToPay(@NonNull IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    @NonNull
    public Task<PaymentData> loadPaymentData(@NonNull PaymentDataRequest request) {
        String answer = paymentDataJson;
        if (answer == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
        }
        return Tasks.forResult(PaymentData.fromJson(answer));
    }

    @NonNull
    public Wallet.WalletOptions getOptions() {
        return options;
    }

    @NonNull
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }
}
