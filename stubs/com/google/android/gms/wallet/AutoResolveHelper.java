// Stand-in for Google Pay's AutoResolveHelper (com.google.android.gms:play-services-wallet, not
// served here): delivers a task's outcome to the activity as an activity result for the request
// code, the way the real helper does (the result in the intent and RESULT_OK, the failure status
// and RESULT_ERROR, or RESULT_CANCELED).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    static final String STATUS_EXTRA = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <TResult extends AutoResolvableResult> void resolveTask(@NonNull Task<TResult> task, @NonNull Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode;
            if (completed.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            } else if (completed.isSuccessful()) {
                completed.getResult().putIntoIntent(data);
                resultCode = Activity.RESULT_OK;
            } else {
                Exception exception = completed.getException();
                Status status = exception instanceof ApiException
                    ? ((ApiException) exception).getStatus()
                    : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(exception));
                data.putExtra(STATUS_EXTRA, status);
                resultCode = RESULT_ERROR;
            }
            if (activity.isFinishing()) {
                return;
            }
            PendingIntent pendingResult = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            try {
                pendingResult.send(resultCode);
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone; nobody waits for the result.
            }
        });
    }

    @Nullable
    public static Status getStatusFromIntent(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra(STATUS_EXTRA);
    }
}
