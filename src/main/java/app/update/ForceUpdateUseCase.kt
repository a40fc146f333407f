package app.update

import app.account.presenter.StreamsHolder
import app.startup.AppConfig
import ps.b0_2
import ps.g0_2

/**
 * Exposes the config and member id streams; the fetch methods push values into them.
 */
interface ForceUpdateUseCase : StreamsHolder {
    fun observeRemoteConfig(): b0_2<AppConfig>
    fun observeMemberId(): b0_2<String>
    fun shouldForceUpdate(): g0_2<AppConfig>
    fun fetchForceUpdate()
    fun fetchMemberId()
}
