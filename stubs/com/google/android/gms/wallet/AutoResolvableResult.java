// Stand-in for Google Pay's AutoResolvableResult (com.google.android.gms:play-services-wallet, not
// served here): a result that AutoResolveHelper can put into the activity result's intent.
package com.google.android.gms.wallet;

import android.content.Intent;
import androidx.annotation.NonNull;

public interface AutoResolvableResult {

    void putIntoIntent(@NonNull Intent data);
}
