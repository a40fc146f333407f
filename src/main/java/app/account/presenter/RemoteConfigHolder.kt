package app.account.presenter

import app.startup.AppConfig
import es.Scheduler
import ss.ComputationScheduler
import app.remoteconfig.RemoteConfigSource

/**
 * Only remoteConfigDataManager is exposed as a property of this holder.
 */
class RemoteConfigHolder(
    subscribeOnScheduler: ComputationScheduler,
    observeOnScheduler: Scheduler,
    val remoteConfigDataManager: RemoteConfigSource<AppConfig>
)
