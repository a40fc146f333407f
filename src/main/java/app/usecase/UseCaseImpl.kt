package app.usecase

import app.account.presenter.BaseViewModel
import app.config.NetworkStateObserver
import es.q_2

/**
 * Passes both schedulers and the network observer to BaseViewModel unchanged and adds no
 * behaviour.
 */
class UseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    networkStateObserver: NetworkStateObserver
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    UseCaseInterface
