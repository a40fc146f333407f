package app.data

import app.account.AuthStateSource
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The Completable form of [AuthErrorRetrier]: on an unauthorized error the session is refreshed
 * and callingFunction runs once more, its value ignored; any other error passes through.
 */
class AuthErrorRetrierCompletable(
    private val retryEnabled: Boolean,
    private val devicesDataManager: AuthStateSource,
    private val callingFunction: () -> Single<Any>
) : Function1<Throwable, Completable> {

    override operator fun invoke(e: Throwable): Completable {
        if (retryEnabled &&
            (
                (e is ApiException && e.status == 401 &&
                    (e.id == null || e.id == "#C-0000-0401" || e.id == "#C-0001-0401")) ||
                    (e is SpaException && e.httpStatus == 401 && e.id == 201)
                )
        ) {
            return Single.fromPublisher(devicesDataManager.fetchUserId(true).toFlowable())
                .flatMap { callingFunction() }
                .ignoreElement()
        }
        return Completable.error(e)
    }
}
