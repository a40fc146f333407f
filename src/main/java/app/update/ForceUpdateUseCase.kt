package app.update

import app.account.presenter.StreamsHolder
import app.startup.AppConfig
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Exposes the config and member id streams; the fetch methods push values into them.
 */
interface ForceUpdateUseCase : StreamsHolder {
    fun observeRemoteConfig(): ObservableHide<AppConfig>
    fun observeMemberId(): ObservableHide<String>
    fun shouldForceUpdate(): ObservableMap<AppConfig, Boolean>
    fun fetchForceUpdate()
    fun fetchMemberId()

    /** The member id stream, under the name the force-update screen reads it. */
    fun memberId(): ObservableHide<String> = observeMemberId()
}
