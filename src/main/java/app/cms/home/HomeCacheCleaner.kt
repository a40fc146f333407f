package app.cms.home

import app.config.InstanceHolder
import app.cookie.CookieWriterImpl
import app.loginweb.LoginPresenterImpl
import app.webauth.WebLoginViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * One Rx Action class for several owners, chosen by [caseIndex]: 1 flushes the cookie writer's
 * cookies to storage, 21 tells the login presenter's listeners that the login finished, 26 tells
 * the web login view model that the login with its account update is complete.
 */
class HomeCacheCleaner(private val target: Any, private val caseIndex: Int) : Action {
    override fun run() {
        when (caseIndex) {
            1 -> (target as CookieWriterImpl).cookieManager.flush()
            21 -> (target as LoginPresenterImpl).loginFinishedSubject.onNext(InstanceHolder)
            26 -> (target as WebLoginViewModel).loginCompleteRelay.onNext(InstanceHolder)
            else -> throw IllegalArgumentException("Unknown case $caseIndex")
        }
    }
}
