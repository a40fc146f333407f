/*
 * Drives, under Robolectric, the paths by which the app reaches its web pages and what those pages
 * get back, against one HTTP server started once for the class. Tests build activities directly,
 * pump the main looper with idle and poll with waitFor for work that finishes on other threads.
 * startedWebPage drains an activity's started intents to find the one for WebViewActivity. No web
 * content runs: the tests call the shadow WebView's recorded chrome and view clients by hand and
 * read back lastLoadedUrl or lastEvaluatedJavascript. Page URLs are built from the server's
 * baseUrl, so the server must be started before any test.
 */
package web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPreferences
import app.webauth.CameraPermissionDialog
import app.webview.WebViewFragment2
import app.webview2.CreditCardMigrationFragment
import app.webview2.CreditCardMigrationViewModel
import app.webview2.CallJsFunction
import app.webview2.OpenSystemErrorDialog
import app.webview2.RequireLoadInitPage
import app.webview2.model.CvvResult
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity
import com.dorritor.kr.catalogue.R
import com.quamenix.uqpay.screens.cardlist.CardListActivity
import dialog.ConfirmDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import java.net.URLEncoder

/**
 * The web pages that other screens open: the openWebPage link and HomeActivity's redirectUri open
 * WebViewActivity; the page's camera request goes through the "don't ask" flag to
 * CameraPermissionDialog; the card migration form hands the migration's results to its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class WebFormsTest {

    /**
     * Runs the main-looper tasks that are due now without moving the clock, so work posted later
     * from other threads only shows up on a later call; that is why waitFor loops.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks done first, so a condition that already holds returns without idling; otherwise it
     * idles and sleeps 20 ms per round and fails, naming what, once 30 s have passed.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle()
            Thread.sleep(20)
        }
    }

    /** Waits until [activity] starts WebViewActivity, and gives that intent. */
    private fun startedWebPage(activity: android.app.Activity): Intent {
        // The lambda writes started. Each poll drains every queued started intent, so an intent
        // for another screen is dropped for good rather than kept for a later call.
        var started: Intent? = null
        waitFor("the web page screen") {
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == WebViewActivity::class.java.name }
            started != null
        }
        // The !! holds because waitFor returns only once started is non-null.
        return started!!
    }

    @Test
    fun theOpenWebPageLinkOpensAPageOfTheWebHostWithItsGuestOrder() {
        // The target URL is URL-encoded into the url parameter, so its own path and any query stay
        // one parameter; guestId and orderNo travel beside it.
        fun open(url: String) = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("uniqloapp://openWebPage?guestId=guest-1&orderNo=order-9&url=" + URLEncoder.encode(url, "UTF-8"))))
            .setup().get().also { idle() }

        // A refused host starts nothing, so there is no event to wait for. Instead the looper is
        // idled 25 times, 20 ms apart (about half a second), and then no started intent may target
        // WebViewActivity.
        val foreign = open("https://pages.other.example/kr/ko/order/")
        repeat(25) { idle(); Thread.sleep(20) }
        assertTrue(generateSequence { shadowOf(foreign).nextStartedActivity }
            .none { it.component?.className == WebViewActivity::class.java.name })

        // A page under the server's own base URL is accepted, and the guest id and order number
        // reach WebViewActivity as extras.
        val page = server.baseUrl() + "/kr/ko/order/complete"
        val intent = startedWebPage(open(page))
        assertEquals(page, intent.getStringExtra("key_request_url"))
        assertEquals("guest-1", intent.getStringExtra("key_guest_id"))
        assertEquals("order-9", intent.getStringExtra("key_order_no"))
    }

    @Test
    fun homeOpensItsRedirectUriInTheWebPageScreen() {
        val page = server.baseUrl() + "/kr/ko/feature/sale/"
        // The redirectUri extra makes HomeActivity start WebViewActivity. That intent then builds
        // the page screen, whose loaded URL only has to begin with page.
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("redirectUri", page)).setup().get()

        val intent = startedWebPage(home)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        idle()
        assertTrue(shadowOf(webViewOf(activity)).lastLoadedUrl!!.startsWith(page))
    }

    /**
     * Takes the first WebViewFragment2 in the activity's fragment manager; it throws if there is
     * none.
     */
    private fun webViewOf(activity: FragmentActivity): WebView =
        activity.supportFragmentManager.fragments.first { it is WebViewFragment2 }.requireView().findViewById(R.id.webView)

    /**
     * The page asks for a file twice; the camera permission is refused both times. The first refusal,
     * with no rationale to show, stores "don't ask again"; the second shows CameraPermissionDialog,
     * which offers the app's settings.
     */
    @Test
    fun aSecondRefusedCameraOffersTheAppSettings() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("key_request_url", server.baseUrl() + "/kr/ko/review/photo")).setup().get()
        idle()
        val webView = webViewOf(activity)

        // Each round shows the file chooser with a callback that does nothing and no params,
        // expects exactly one CAMERA request and denies it.
        repeat(2) {
            shadowOf(webView).webChromeClient.onShowFileChooser(webView, { }, null)
            idle()
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
            if (it == 0) {
                assertTrue(activity.supportFragmentManager.fragments.none { f -> f is CameraPermissionDialog })
                // The flag is written in the background; the second refusal reads it.
                waitFor("the stored flag") { AppPreferences(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE),
                    app.getSharedPreferences("uqapp", Context.MODE_PRIVATE)).isHsaNewReceivedPushNotification() }
            }
        }

        // After the second denial the dialog is added asynchronously. Its positive button must
        // open the app details settings for this package.
        waitFor("the camera dialog") { activity.supportFragmentManager.fragments.any { it is CameraPermissionDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CameraPermissionDialog>().single()
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /** With the camera allowed, the page's file input offers it, and the photo that it takes goes to the page. */
    @Test
    fun aPhotoTakenWithTheCameraGoesToThePage() {
        val app = RuntimeEnvironment.getApplication()
        // Granting before the build means no permission request, so the file chooser is started
        // for a result straight away.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("key_request_url", server.baseUrl() + "/kr/ko/review/photo")).setup().get()
        idle()
        val webView = webViewOf(activity)
        var chosen: List<Uri>? = null
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { chosen = it?.toList() }, null)
        idle()

        // peek leaves the intent queued. The chooser's initial intents must hold exactly one
        // capture intent, and its EXTRA_OUTPUT is the Uri that the page should receive.
        val chooser = shadowOf(activity).peekNextStartedActivityForResult().intent
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        // The camera writes the photo to the place that it was given and returns no data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        idle()
        // With null result data, the callback gets that output Uri as the only chosen file.
        assertEquals(listOf(photo), chosen)
    }

    /**
     * The card migration form: the card data goes to the start page once it has loaded; a migration
     * result code reloads the start page, which then gets the code's CVV result (5435 declined) or,
     * for an error code, shows the error dialog; the page's CVV success link selects the card.
     */
    @Test
    fun theCardMigrationFormHandsTheMigrationResultsToItsPage() {
        // commitNow adds the form synchronously, so its view exists before the looper runs.
        // pay_web_key becomes the setCard argument: "card-token" gives
        // javascript:setCard("card-token");.
        val activity = Robolectric.buildActivity(CardListActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CardListActivity::class.java)).setup().get()
        val form = CreditCardMigrationFragment().apply { arguments = Bundle().apply { putString("pay_web_key", "card-token") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        idle()
        // The fragment is the owner and its own factory is used, so this reads the view model
        // stored for the fragment.
        val viewModel = ViewModelProvider(form, form.viewModelFactory)[CreditCardMigrationViewModel::class.java]
        val webView = form.requireView().findViewById<WebView>(R.id.webView)
        val client = shadowOf(webView).webViewClient
        assertEquals(viewModel.url, shadowOf(webView).lastLoadedUrl)
        assertTrue(viewModel.url.endsWith("/jp/ja/cc-form/cvv-app?_fr=android"))

        // events records viewEvent values, so later steps can compare the latest ones.
        val events = viewModel.viewEvent.test()
        client.onPageFinished(webView, viewModel.url)
        idle()
        assertEquals("javascript:setCard(\"card-token\");", shadowOf(webView).lastEvaluatedJavascript)

        // 5435 asks for a reload of the start page that carries a CallJsFunction. After
        // onPageFinished, the last two events are that call and then a fresh setCard, so the card
        // data is sent again after the result.
        viewModel.paymentDataManager.migrationResultSubject.onNext(5435)
        waitFor("the start page to reload") { events.values().lastOrNull() == RequireLoadInitPage(CallJsFunction(CvvResult.Declined)) }
        client.onPageFinished(webView, viewModel.url)
        idle()
        val sent = events.values().takeLast(2)
        assertEquals(CallJsFunction(CvvResult.Declined), sent[0])
        assertEquals("setCard", (sent[1] as CallJsFunction).function.name)

        val selected = viewModel.paymentDataManager.cardSelectionSubject.test()
        // The page's path without its query, plus /cvv/success?paymentId=pay-1, is taken over by
        // the client (it returns true) and emits Pair("pay-1", true) on cardSelectionSubject.
        assertTrue(client.shouldOverrideUrlLoading(webView, TestRequest(Uri.parse(viewModel.url.substringBefore("?") + "/cvv/success?paymentId=pay-1"))))
        selected.assertValue(Pair("pay-1", true))
        // The page's CVV failure link tells the reloaded page that the CVV was declined.
        assertTrue(client.shouldOverrideUrlLoading(webView, TestRequest(Uri.parse(viewModel.url.substringBefore("?") + "/cvv/failure"))))
        waitFor("the start page to reload") { events.values().lastOrNull() == RequireLoadInitPage(CallJsFunction(CvvResult.Declined)) }
        client.onPageFinished(webView, viewModel.url)
        idle()

        // 93002 is treated as an error code: the reload carries OpenSystemErrorDialog(93002), and
        // once the page finishes a ConfirmDialogFragment is added to the form's child fragment
        // manager.
        viewModel.paymentDataManager.migrationResultSubject.onNext(93002)
        waitFor("the start page to reload") { events.values().lastOrNull() == RequireLoadInitPage(OpenSystemErrorDialog(93002)) }
        client.onPageFinished(webView, viewModel.url)
        waitFor("the error dialog") { form.childFragmentManager.fragments.any { it is ConfirmDialogFragment } }
    }

    /**
     * Minimal request for the request-based shouldOverrideUrlLoading: main frame, with a gesture,
     * not a redirect, GET with no headers. Only the URI varies.
     */
    private class TestRequest(private val uri: Uri) : android.webkit.WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * One server serves every test in the class; it is started before the first test and stopped
     * after the last.
     */
    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
