/*
 * Takes a computation scheduler, an observe scheduler and a RemoteConfigSource of AppConfig, and
 * exposes the source as the read-only remoteConfigDataManager.
 */
package app.account.presenter

import app.startup.AppConfig
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler
import app.remoteconfig.RemoteConfigSource

class RemoteConfigHolder(
    subscribeOnScheduler: ComputationScheduler,
    observeOnScheduler: Scheduler,
    val remoteConfigDataManager: RemoteConfigSource<AppConfig>
)
