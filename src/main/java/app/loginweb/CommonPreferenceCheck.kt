package app.loginweb

import app.home2.FunctionDispatcher
import app.startup.AppConfig
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

/**
 * Only config values below 120 wait for the set-cookie observation; 120 and above give false
 * immediately.
 */
class CommonPreferenceCheck(val repositories: LoginPresenterImpl) : Lambda<Any>(1), Function1<AppConfig, Any> {
    override fun invoke(config: AppConfig): Any =
        if (120 > config.storeReviewEnableAppVersion) {
            SingleMap(repositories.commonPreferencesDataManager.observeSetCookieFinished(), FunctionDispatcher(PreferenceDateCheck, 7))
        } else {
            Single.just(false)
        }
}
