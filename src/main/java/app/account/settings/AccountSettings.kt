package app.account.settings

import account.Account
import base.PresenterContract
import bt.b_2
import config.RemoteConfig
import es.l_2
import menu.AccountMenu
import ps.b0_2

/**
 * Presenter contract for the account settings screen; the presenter forwards only SpaException
 * failures to getErrorSubject.
 */
interface AccountSettings : PresenterContract {
    fun getMenu(): AccountMenu
    fun getAccountLinkage(): l_2<Account>
    fun refreshAccount(forceRefresh: Boolean)
    fun getLinkageWithAccount(): l_2<Account>
    fun fetchRemoteConfigs()
    fun logout()
    fun getRemoteConfigs(): b0_2<RemoteConfig>
    fun withdraw()
    fun isNewsLetterEnabled(): l_2<Boolean>
    fun getEmail(): l_2<String>
    fun signOut()
    fun getErrorSubject(): b_2<Throwable>
}
