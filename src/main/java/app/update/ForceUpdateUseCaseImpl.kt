package app.update

import app.account.AuthStateSource
import app.account.presenter.BaseViewModel
import app.catalogue.MappingFunction
import app.config.NetworkStateObserver
import app.payment2.ServiceHelpers
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import bt.b_2
import es.q_2
import ls.f_2
import ps.b0_2
import ps.g0_2
import ps.m0_2
import ps.n0_2
import qs.g

/**
 * The fetch methods write into the two subjects and the observe methods read from them, so all
 * emissions come from fetch calls.
 */
class ForceUpdateUseCaseImpl(
    subscribeOnScheduler: q_2,
    observeOnScheduler: q_2,
    val appVersionCode: Int,
    networkStateObserver: NetworkStateObserver,
    val devicesDataManager: AuthStateSource,
    val remoteConfigDataManager: RemoteConfigSource<AppConfig>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), ForceUpdateUseCase {
    val memberIdSubject: b_2<String> = b_2()
    val remoteConfigSubject: b_2<AppConfig> = b_2()

    override fun observeRemoteConfig(): b0_2<AppConfig>
            = ServiceHelpers.createSingleFromB(remoteConfigSubject, remoteConfigSubject, "remoteConfigSubject.hide()")

    // Distinct configs whose minimum version is above the installed one.
    override fun shouldForceUpdate(): g0_2<AppConfig>
            = g0_2(
        n0_2(m0_2(remoteConfigSubject)),
        MappingFunction(AppVersionNewerPredicate(this), 15)
    )

    /**
     * Each call starts a new fetch, and every result is pushed to memberIdSubject.
     */
    override fun fetchMemberId() {
        f_2(
            g(
                devicesDataManager.fetchUserId(false),
                FunctionConsumer({ memberId: String -> memberIdSubject.g(memberId) }, 1)
            )
        ).execute()
    }

    /**
     * Each call adds another error subscription to compositeDisposable, which stays active until
     * that container is disposed.
     */
    override fun fetchForceUpdate() {
        f_2(
            g(
                remoteConfigDataManager.fetchRemoteConfig(),
                FunctionConsumer({ config: AppConfig -> remoteConfigSubject.g(config) }, 0)
            )
        ).execute()
        // Forward remote config errors to the config stream.
        ws.a_2.b(
            ws.f_2.i(
                remoteConfigDataManager.observeErrors(),
                null,
                null,
                { throwable: Exception -> remoteConfigSubject.onError(throwable) },
                3
            ),
            compositeDisposable
        )
    }

    override fun observeMemberId(): b0_2<String>
            = ServiceHelpers.createSingleFromB(memberIdSubject, memberIdSubject, "memberIdSubject.hide()")
}
