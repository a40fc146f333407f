/*
 * Logs a failed open id request as a Timber warning; input that is not a Throwable makes the cast
 * throw.
 */
package app.payment

import kotlin.jvm.internal.Lambda

object DocomoOpenIdErrorLogger : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        input as Throwable
        timber.log.Timber.w("DocomoDataManager::ERROR :: requestOpenId :$input")
    }
}
