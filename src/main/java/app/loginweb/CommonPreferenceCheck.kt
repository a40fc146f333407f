package app.loginweb

import app.home2.FunctionDispatcher
import app.startup.AppConfig
import es.r_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import qs.l_2

/**
 * Only config values below 120 wait for the set-cookie observation; 120 and above give false
 * immediately.
 */
class CommonPreferenceCheck(val repositories: LoginPresenterImpl) : Lambda<Any>(1), Function1<AppConfig, Any> {
    override fun invoke(config: AppConfig): Any =
        if (120 > config.value) {
            l_2(repositories.commonPreferencesDataManager.observeSetCookieFinished(), FunctionDispatcher(PreferenceDateCheck, 7))
        } else {
            r_2.g(false)
        }
}
