/*
 * Shows CartAddedDialog directly over a freshly set-up HomeActivity, passes its values as
 * arguments and reads back the texts in its window. idleUntil runs the main looper until the
 * dialog has content or a button's effect shows, and fails after 30 s. The first test compares the
 * shown texts with the app's formatted strings and then closes the dialog. The second taps the
 * cart button and checks the cart page on Home's navigation controller. For that tap only, the
 * endpoint system property is switched to https.
 */
package catalogue

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import cartadded.CartAddedDialog
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import web.WebLoginBrowserFragment
import start.OnboardedApp

/**
 * The add-to-cart dialog (cartadded.CartAddedDialog), shown in HomeActivity and injected through
 * HomeActivity's injector: the summary of what was added, and its buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h1400dp")
class CartAddedDialogTest {
    /**
     * Runs the main looper to idle and sleeps 20 ms between checks. After 30 s it throws an
     * AssertionError that names what was awaited. One more idle after success runs any work posted
     * by the state it waited for.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects texts depth first in child order. Buttons are TextViews, so their labels are
     * included; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun dialogShowsWhatWasAddedAndClosesOnContinue() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = CartAddedDialog().apply {
            // Prices are floats with a currency code. hasAlteration together with an alteration
            // total is why the alteration line is expected below.
            arguments = bundleOf("subtotal" to 29.9f, "total" to 32.4f, "productCount" to 2, "currency" to "KRW",
                "hasAlteration" to true, "alterationTotal" to 2.5f)
        }
        dialog.show(activity.supportFragmentManager, "cart_added")
        // More than three texts means the dialog's content has been laid out, not just its frame.
        idleUntil("the dialog") { dialog.dialog?.isShowing == true && texts(dialog.requireDialog().window!!.decorView).size > 3 }

        val shown = texts(dialog.requireDialog().window!!.decorView)
        // Each expected line is formatted from the same string resources and values the dialog is
        // given, so number and currency formatting match.
        for (text in listOf(
            activity.getString(R.string.text_cart_added_count, 2),
            activity.getString(R.string.text_cart_added_subtotal, 29.9f, "KRW"),
            activity.getString(R.string.text_cart_added_alteration_total, 2.5f, "KRW"),
            activity.getString(R.string.text_cart_added_total, 32.4f, "KRW"),
            activity.getString(R.string.text_cart_added_open_cart))) {
            assertTrue("$text in $shown", shown.contains(text))
        }

        // Tapping close must dismiss the dialog without finishing Home.
        dialog.requireDialog().findViewById<View>(R.id.cart_added_close).performClick()
        idleUntil("the dialog to close") { !dialog.isAdded }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCartButtonOpensTheCartPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = CartAddedDialog().apply { arguments = bundleOf("productCount" to 1, "currency" to "KRW") }
        dialog.show(activity.supportFragmentManager, "cart_added")
        idleUntil("the dialog") { dialog.dialog?.isShowing == true && texts(dialog.requireDialog().window!!.decorView).size > 3 }

        // The web host of the app is https: the in-app web view drops http pages, and the stand-in
        // serves http, so the pages' host is set to https while the tap opens the page.
        val endpoint = System.getProperty("catalogue.endpoint")
        System.setProperty("catalogue.endpoint", endpoint.replace("http://", "https://"))
        // The tap runs inside try, so the property is restored in finally even when the page never
        // opens and the wait times out.
        try {
            dialog.requireDialog().findViewById<View>(R.id.cart_added_open_cart).performClick()
            idleUntil("the cart page") { activity.homeFragNavController.currentFrag is WebLoginBrowserFragment }
        } finally {
            System.setProperty("catalogue.endpoint", endpoint)
        }
        val page = activity.homeFragNavController.currentFrag as WebLoginBrowserFragment
        // The cart URL is the https endpoint followed by /kr/ko/cart/. The page opens as a modal,
        // and the tap has already dismissed the dialog.
        assertEquals(endpoint.replace("http://", "https://") + "/kr/ko/cart/", page.requireArguments().getString("url"))
        assertTrue(page.isModal)
        assertFalse(dialog.isAdded)
    }

    companion object {
        /**
         * Started before the first test and stopped after the last, so both tests share this
         * server.
         */
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
