package web

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.webview.WebLoginFragment
import app.webview.WebViewFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionFragment
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The web screens: the in-app web page that Navigator opens (its web interface, its location
 * prompt and the screens that its activity hosts), the web sign-in (authorize page with
 * state and nonce, the redirect checked against the state, the code exchanged at PUT login) and the
 * web sign-up that signs the new member in. The stand-in server is the web shop and the sign-in host;
 * it approves only the code that a test approves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class WebScreensTest {

    private fun idleUntil(check: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return true
            Thread.sleep(100)
        }
        return false
    }

    /**
     * The sign-in page takes the host's redirect once the redirect_uri of [authorizeUrl] is its
     * redirect key: the view model registers it on the main thread a moment after the authorize
     * page loads. A member's redirect comes seconds later; a test's comes at once, so it waits.
     */
    private fun idleUntilRedirectIsListenedFor(activity: FragmentActivity, authorizeUrl: String) {
        val fragment = activity.supportFragmentManager.fragments.first { it is app.webview.WebViewFragment2 } as app.webview.WebViewFragment2
        val redirectUri = Uri.parse(authorizeUrl).getQueryParameter("redirect_uri")
        assertTrue(idleUntil { fragment.webViewModel.redirectListeners.keys.any { it.toString() == redirectUri } })
    }

    private fun webViewOf(activity: FragmentActivity): WebView {
        val fragment = activity.supportFragmentManager.fragments.first { it is app.webview.WebViewFragment2 }
        return fragment.requireView().findViewById(R.id.webView)
    }

    /** The member signs in on the sign-in host's page: the host redirects to redirect_uri with the state and [code]. */
    private fun signInOnHost(authorizeUrl: String, code: String): String {
        val authorize = Uri.parse(authorizeUrl)
        val page = URL(authorizeUrl).openConnection() as HttpURLConnection
        assertEquals(200, page.responseCode)
        val approve = authorizeUrl.substringBefore("?") + "/approve?state=" + authorize.getQueryParameter("state") +
            "&redirect_uri=" + URLEncoder.encode(authorize.getQueryParameter("redirect_uri"), "UTF-8") + "&code=" + code
        val form = URL(approve).openConnection() as HttpURLConnection
        form.instanceFollowRedirects = false
        assertEquals(302, form.responseCode)
        return form.getHeaderField("Location")
    }

    @Test
    fun navigatorOpensTheWebPageWithItsCookiesUserAgentAndBridges() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val url = server.baseUrl() + "/kr/ko/feature/sale/"
        home.navigator.openWebViewActivity(Uri.parse(url), title = "Sale", guestId = "guest-1", orderNo = "order-9")
        var started: Intent? = null
        assertTrue(idleUntil {
            started = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == WebViewActivity::class.java.name }
            started != null
        })

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = webViewOf(activity)

        assertTrue(shadowOf(webView).lastLoadedUrl!!.startsWith(url))
        assertTrue(webView.settings.userAgentString, webView.settings.userAgentString.contains(" FRNativeApp/") &&
            webView.settings.userAgentString.contains("-1.0.0/com.shopwell.kr.catalogue"))
        assertTrue(webView.settings.javaScriptEnabled)
        assertNotNull(shadowOf(webView).getJavascriptInterface("UQCustomerAppAndroid"))
        assertNotNull(shadowOf(webView).getJavascriptInterface("AnalyticsWebInterface"))
        assertTrue(CookieManager.getInstance().getCookie(shadowOf(webView).lastLoadedUrl)!!.contains("idealGuestCheckout=guest-1,order-9"))

        // The page's call to the web interface, from the shop's origin, gets the saved token.
        val page = activity.supportFragmentManager.fragments.first { it is app.webview.WebViewFragment2 } as app.webview.WebViewFragment2
        // A cookie without a value on the shop's host leaves the page's session id readable when the page has loaded.
        CookieManager.getInstance().setCookie(page.endpoint.url(true), "flag")
        CookieManager.getInstance().setCookie(page.endpoint.url(true), "httpSessionId=s-1")
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertEquals("s-1", page.webViewModel.webDataManager.getHttpSessionId())
        page.jsCallbackBroker.userSettings.setAccessToken("token-1")
        val call = Uri.parse(activity.getString(R.string.web_interface_uri) + "?apiName=getAccountAccessToken&callback=cb&session=s1")
        assertTrue((shadowOf(webView).webViewClient as app.webview.WebViewFragment2.WebClient).shouldOverrideUrl(call, Uri.parse("https://www.shop.example/kr/ko/")))
        assertTrue(idleUntil { shadowOf(webView).lastEvaluatedJavascript?.contains("\"accesstoken\":\"token-1\"") == true })

        // The page's location prompt opens the permission dialog here; "Not now" or a system denial
        // answers the page false, a grant true.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true)
        var allowed: Boolean? = null
        fun locationPrompt(): PermissionFragment {
            allowed = null
            shadowOf(webView).webChromeClient.onGeolocationPermissionsShowPrompt("https://www.shop.example", { _, allow, _ -> allowed = allow })
            assertTrue(idleUntil { page.childFragmentManager.fragments.any { it is PermissionFragment && it.isResumed } })
            return page.childFragmentManager.fragments.first { it is PermissionFragment && it.isResumed } as PermissionFragment
        }
        locationPrompt().requireView().findViewById<View>(R.id.permission_deny_button).performClick()
        assertTrue(idleUntil { allowed == false })
        val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        locationPrompt().onRequestPermissionsResult(1000, location, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(idleUntil { allowed == false })
        val prompt = locationPrompt()
        prompt.requireView().findViewById<View>(R.id.permission_accept_button).performClick()
        shadowOf(activity.application).grantPermissions(*location)
        prompt.onRequestPermissionsResult(1000, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertTrue(idleUntil { allowed == true })

        // The screens that this activity's map injects too: the message box (with its tabs and push prompt),
        // the order status (with its list), the store filter and the offline sheets.
        val messages = app.message2.MessageListFragment()
        activity.fragNavController().pushFragment(messages)
        assertTrue(idleUntil { messages.isResumed })
        val status = app.order.status2.OrderStatusFragment()
        activity.fragNavController().pushFragment(status)
        assertTrue(idleUntil { status.isResumed && status.childFragmentManager.fragments.any { it is app.order.status2.OrderStatusListFragment && it.isResumed } })
        val filter = storefilter.StoreListFilterDialog()
        val offline = app.storeselect.OfflineErrorBottomSheet()
        listOf(filter, offline).forEach { assertTrue(activity.androidInjector.maybeInject(it)) }
        assertSame(activity.fragNavController(), messages.navigator.getNavController())
        assertSame(activity.fragNavController(), status.navigator.getNavController())
        assertNotNull(filter.viewModelFactory)
        assertNotNull(offline.viewModelFactory)

        // Where the page is the activity's first screen, its up arrow ends the activity.
        val again = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        ScreenDump.tapUp(again)
        assertTrue(idleUntil { again.isFinishing })
    }

    @Test
    fun webSignInExchangesTheApprovedCodeAndReturnsOk() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.navigator.openWebLogin(null, 7, false, false)
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(NewWebLoginActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(NewWebLoginActivity::class.java, intent).setup().get()
        val webView = webViewOf(activity)
        assertTrue(idleUntil { shadowOf(webView).lastLoadedUrl?.contains("/auth/authorize?") == true })
        val authorizeUrl = shadowOf(webView).lastLoadedUrl!!
        val state = Uri.parse(authorizeUrl).getQueryParameter("state")!!
        idleUntilRedirectIsListenedFor(activity, authorizeUrl)

        // A redirect whose state is not the one sent exchanges nothing.
        val earlierLogins = server.logins().size
        server.approveLoginCode("code-1")
        val redirect = signInOnHost(authorizeUrl, "code-1")
        assertEquals(Uri.parse(authorizeUrl).getQueryParameter("nonce"), server.authorizations()[state])
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect.replace("state=$state", "state=forged"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(earlierLogins, server.logins().size)

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("code-1", server.logins().drop(earlierLogins).single().get("code").asString)
    }

    @Test
    fun signUpSignsTheNewMemberIn() {
        val activity = Robolectric.buildActivity(AccountRegistrationActivity::class.java).setup().get()
        val webView = webViewOf(activity)
        idleUntil { shadowOf(webView).lastLoadedUrl?.endsWith("/member/registry/") == true }
        assertTrue(shadowOf(webView).lastLoadedUrl!!.endsWith("/member/registry/"))

        val complete = server.baseUrl() + "/kr/ko/account/registry/complete"
        shadowOf(webView).webViewClient.onPageStarted(webView, complete, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, complete)
        assertTrue(idleUntil { shadowOf(webView).lastLoadedUrl?.contains("/auth/authorize?") == true })

        idleUntilRedirectIsListenedFor(activity, shadowOf(webView).lastLoadedUrl!!)
        server.approveLoginCode("code-new-member")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, signInOnHost(shadowOf(webView).lastLoadedUrl!!, "code-new-member"))
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
