/*
 * Declares what the account settings presenter offers: the settings menu, account and pay-linkage
 * streams, remote config loading, logout, withdrawal and an error subject. In the presenter,
 * fetchRemoteConfigs is the trigger whose results getRemoteConfigs replays. linkageStatus is built
 * on top of getLinkageWithAccount, so every emission it makes also runs that method's side
 * effects.
 */
package app.account.settings

import app.account.AccountInfo as Account
import app.account.presenter.StreamsHolder as PresenterContract
import app.startup.AppConfig as RemoteConfig
import account.settings.SettingGroup as AccountMenu
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.subjects.PublishSubject

interface AccountSettings : PresenterContract {
    fun getMenu(): AccountMenu
    fun getAccountLinkage(): Observable<Account>
    fun refreshAccount(forceRefresh: Boolean)
    fun getLinkageWithAccount(): Observable<Account>
    fun fetchRemoteConfigs()
    fun logout()
    /**
     * Only a read view; callers cannot push configs into it.
     */
    fun getRemoteConfigs(): ObservableHide<RemoteConfig>
    fun withdraw()
    fun observeLoggedIn(): Observable<Boolean>
    fun getLinkageUid(): Observable<String>
    fun emitLinkageUid()
    /**
     * Returns the subject itself, so a holder could also emit into it.
     */
    fun getErrorSubject(): PublishSubject<Throwable>

    /** Whether the account is linked to pay, on each linkage emission. */
    fun linkageStatus(): Observable<Boolean> = getLinkageWithAccount().map { it.isLinked }
}
