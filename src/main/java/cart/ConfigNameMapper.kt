/*
 * Wraps the config's cartBadgeEnabled flag in a Single, for use in flatMap.
 */
package cart

import app.startup.AppConfig
import io.reactivex.rxjava3.core.Single

object ConfigNameMapper : Function1<AppConfig, Single<Boolean>> {
    override operator fun invoke(config: AppConfig): Single<Boolean> = Single.just(config.cartBadgeEnabled)
}
