package app.loginweb

import app.cookie.SideEffectTask

/**
 * Takes brand, cookie list and cookie host; brand and host go together as the first argument of
 * setCookies.
 */
class CookieFetchMapper(private val presenter: LoginPresenterImpl) : Function1<Triple<String, List<String?>, String>, es.b_2> {
    override fun invoke(triple: Triple<String, List<String?>, String>): es.b_2 {
        val xhoExpandedBrand = triple.first
        val cookies = triple.second
        val xhoCookieHost = triple.third

        val xhoCookies = listOf(xhoExpandedBrand, xhoCookieHost)
        val target = presenter.cookieDataManager.setCookies(xhoCookies, cookies)
        val cookieTask = SideEffectTask(xhoCookieHost, presenter, xhoExpandedBrand, 8)
        return target.e(cookieTask)
    }
}
