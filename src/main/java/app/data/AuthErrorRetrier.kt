/*
 * Error handler that, when retry is enabled and the error is a recognized unauthorized error,
 * refreshes the session with fetchUserId(true) and then calls the original request again. Every
 * other error, or any error when retry is disabled, is re-emitted unchanged.
 */
package app.data

import app.account.AuthStateSource
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import io.reactivex.rxjava3.core.Single

class AuthErrorRetrier<T : Any>(
    private val retryEnabled: Boolean,
    private val devicesDataManager: AuthStateSource,
    private val callingFunction: () -> Single<T>
) : Function1<Throwable, Single<T>> {

    override operator fun invoke(e: Throwable): Single<T> {
        // On an unauthorized error, refresh the session and call the original request again
        if (retryEnabled &&
            (
                (e is ApiException && e.status == 401 &&
                    (e.id == null || e.id == "#C-0000-0401" || e.id == "#C-0001-0401")) ||
                    (e is SpaException && e.httpStatus == 401 && e.id == 201)
                )
        ) {
            // The refresh result is discarded and only its success starts the new call; a failed
            // refresh or a failed retry becomes this Single's error.
            return Single.fromPublisher(devicesDataManager.fetchUserId(true).toFlowable()).flatMap { callingFunction() }
        }
        return Single.error(e)
    }
}
