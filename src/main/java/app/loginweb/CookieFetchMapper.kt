package app.loginweb

import app.cookie.SideEffectTask
import io.reactivex.rxjava3.core.Completable

/**
 * Takes redirect URL, cookie list and location header URL; both URLs go together as the first
 * argument of setCookies.
 */
class CookieFetchMapper(private val presenter: LoginPresenterImpl) : Function1<Triple<String, List<String>, String>, Completable> {
    override fun invoke(triple: Triple<String, List<String>, String>): Completable {
        val redirectUrl = triple.first
        val cookies = triple.second
        val locationHeaderUrl = triple.third

        val urls = listOf(redirectUrl, locationHeaderUrl)
        val target = presenter.cookieDataManager.setCookies(urls, cookies)
        val cookieTask = SideEffectTask(locationHeaderUrl, presenter, redirectUrl, 8)
        return target.doOnComplete(cookieTask)
    }
}
