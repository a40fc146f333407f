/*
 * Fetches the member id and the remote config, and pushes each result into its own PublishSubject,
 * which the screen reads as streams. A PublishSubject keeps no value, so subscribers must attach
 * before fetchMemberId or fetchForceUpdate succeeds, or the result is lost. shouldForceUpdate
 * shares one subscription to the config subject among its subscribers. It maps each config through
 * AppVersionNewerPredicate: installed 40 against a config minimum of 42 gives true, and 42 against
 * 42 gives false.
 */
package app.update

import app.account.AuthStateSource
import app.account.presenter.BaseViewModel
import app.account.presenter.ErrorInfo
import app.config.NetworkStateObserver
import app.payment2.ServiceHelpers
import app.remoteconfig.RemoteConfigSource
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservablePublish
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

class ForceUpdateUseCaseImpl(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    val appVersionCode: Int,
    networkStateObserver: NetworkStateObserver,
    val devicesDataManager: AuthStateSource,
    val remoteConfigDataManager: RemoteConfigSource<AppConfig>
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver), ForceUpdateUseCase {
    val memberIdSubject: PublishSubject<String> = PublishSubject.create()
    val remoteConfigSubject: PublishSubject<AppConfig> = PublishSubject.create()

    override fun observeRemoteConfig(): ObservableHide<AppConfig>
            = ServiceHelpers.createSingleFromB(remoteConfigSubject, remoteConfigSubject, "remoteConfigSubject.hide()")

    // Distinct configs whose minimum version is above the installed one.
    override fun shouldForceUpdate(): ObservableMap<AppConfig, Boolean>
            = ObservableMap(
        ObservableRefCount(ObservablePublish(remoteConfigSubject)),
        AppVersionNewerPredicate(this)
    )

    /**
     * Single.fromPublisher fails if fetchUserId(false) emits no id or more than one, and then
     * nothing reaches memberIdSubject; a success emits the id once.
     */
    override fun fetchMemberId() {
        CompletableFromSingle(
            SingleDoOnSuccess(
                io.reactivex.rxjava3.core.Single.fromPublisher(devicesDataManager.fetchUserId(false).toFlowable()),
                FunctionConsumer({ memberId: String -> memberIdSubject.onNext(memberId) }, 1)
            )
        ).execute()
    }

    /**
     * The config fetch and the error subscription run on their own: a failed fetch emits nothing
     * on remoteConfigSubject, while failures reported by observeErrors reach handleFailure wrapped
     * in ErrorInfo.
     */
    override fun fetchForceUpdate() {
        CompletableFromSingle(
            SingleDoOnSuccess(
                remoteConfigDataManager.fetchRemoteConfig(),
                FunctionConsumer({ config: AppConfig -> remoteConfigSubject.onNext(config) }, 0)
            )
        ).execute()
        // Forward remote config errors to the error stream, so the config stream stays open.
        remoteConfigDataManager.observeErrors().subscribeBy(
                onNext = { throwable: Exception -> handleFailure(ErrorInfo(throwable)) }
            ).addTo(disposables)
    }

    /**
     * Also backs the memberId default of ForceUpdateUseCase.
     */
    override fun observeMemberId(): ObservableHide<String>
            = ServiceHelpers.createSingleFromB(memberIdSubject, memberIdSubject, "memberIdSubject.hide()")
}
