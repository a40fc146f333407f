/*
 * Emits false at once when storeReviewEnableAppVersion is 120 or more. Otherwise it maps the
 * created-at stream, casting each value to Long, through LastCompletedDateFilter. For example, 100
 * takes the mapped path, and a non-Long value would throw ClassCastException.
 */
package app.loginweb

import app.home2.FunctionDispatcher
import app.startup.AppConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class CommonPreferenceCheck(val repositories: LoginPresenterImpl) : Lambda<Single<Boolean>>(1), (AppConfig) -> Single<Boolean> {
    override fun invoke(config: AppConfig): Single<Boolean> =
        if (120 > config.storeReviewEnableAppVersion) {
            SingleMap(repositories.commonPreferencesDataManager.observeCreatedAt(), FunctionDispatcher({ LastCompletedDateFilter(it as Long) }, 7)) as Single<Boolean>
        } else {
            Single.just(false)
        }
}
