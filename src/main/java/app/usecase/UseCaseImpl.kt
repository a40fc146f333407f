/*
 * Gives UseCaseInterface a body by taking the schedulers and network observer of the base view
 * model, adding no members of its own.
 */
package app.usecase

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import io.reactivex.rxjava3.core.Scheduler

class UseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    UseCaseInterface
