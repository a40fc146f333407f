package app.loginweb

import app.cookie.SideEffectTask
import io.reactivex.rxjava3.core.Completable

/**
 * Takes brand, cookie list and cookie host; brand and host go together as the first argument of
 * setCookies.
 */
class CookieFetchMapper(private val presenter: LoginPresenterImpl) : Function1<Triple<String, List<String>, String>, Completable> {
    override fun invoke(triple: Triple<String, List<String>, String>): Completable {
        val xhoExpandedBrand = triple.first
        val cookies = triple.second
        val xhoCookieHost = triple.third

        val xhoCookies = listOf(xhoExpandedBrand, xhoCookieHost)
        val target = presenter.cookieDataManager.setCookies(xhoCookies, cookies)
        val cookieTask = SideEffectTask(xhoCookieHost, presenter, xhoExpandedBrand, 8)
        return target.doOnComplete(cookieTask)
    }
}
