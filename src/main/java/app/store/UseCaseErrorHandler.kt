/*
 * Logs a use-case failure as a warning, then emits InstanceHolder on the presenter's
 * updatedSelectedStoreSubject.
 */
package app.store

import app.config.InstanceHolder
import logging.Logger
import kotlin.jvm.functions.Function1

class UseCaseErrorHandler(
    private val selfStorePresenter: SelectedStorePresenter
) : Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        Logger.warn("error on useCase level", it)
        selfStorePresenter.updatedSelectedStoreSubject.onNext(InstanceHolder)
    }
}
