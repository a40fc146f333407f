/*
 * Checks the favourites dialogs shown over a HomeActivity. Each test builds the activity, opens
 * the colour and size picker through openPicker and taps the first size heart. Then it polls with
 * idleUntil until the tap shows up in shared preferences or in a beacon recorded by the
 * StubServer. The texts and views helpers walk a dialog's view tree so its contents can be read
 * and its buttons tapped. One server serves the whole class, so its request and beacon lists pile
 * up over the tests.
 */
package catalogue

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseWishlistCellBinding
import app.favoritemenu.FavoriteActionMenuDialog
import app.search.FavoriteItemClickHandler
import app.torrano.TorraNoActionMenuDialog
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/**
 * The favourites' dialogs, shown in HomeActivity and injected through HomeActivity's injector: the
 * colour and size picker (app.torrano.TorraNoActionMenuDialog) with the product's colours and sizes
 * from the stand-in server, a tap on a size's heart keeping that size as a favourite; the action menu
 * (app.favoritemenu.FavoriteActionMenuDialog) with the product's favourites; and the resonance
 * beacon (belnolix.ResonanceClient) that their trackers send to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h1400dp")
class FavoritesTest {
    /**
     * Polls the condition for up to 30 seconds, running the main looper's queued work and sleeping
     * 20 ms between checks. On timeout it fails with every request the server has seen. The last
     * idle runs whatever the step that met the condition posted.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; requests: ${server.requests()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gathers text depth-first in child order. For a group holding a TextView "S" and a nested
     * group with a TextView "M", it returns ["S", "M"]. Buttons count too, as Button extends
     * TextView, and any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the view itself first if its id matches, then the matches in each child in order, so
     * first() gives the earliest heart in the tree.
     */
    private fun views(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), id) } else emptyList())

    /** Opens the picker of the stand-in's T-shirt and waits for its size hearts. */
    private fun openPicker(activity: HomeActivity): TorraNoActionMenuDialog {
        // The product id here also appears in the price-groups request path and the beacons'
        // itemid that the tests assert.
        val picker = TorraNoActionMenuDialog.newInstance("E100001-000", "00")
        picker.show(activity.supportFragmentManager, "favorite_picker")
        try {
            // The hearts are only laid out after the server's data arrives. On timeout, the catch
            // adds the dialog's texts and the view model's colour items to the failure message.
            idleUntil("the sizes") { picker.dialog?.isShowing == true && views(picker.requireDialog().window!!.decorView, R.id.favorite_button).isNotEmpty() }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; shown: ${picker.dialog?.window?.decorView?.let { texts(it) }}; colours: ${picker.torraNoActionMenuViewModel.colorItems}")
        }
        return picker
    }

    @Test
    fun pickerShowsTheColoursAndSizesAndATapKeepsAFavourite() {
        // setup() takes the activity through create, start and resume, and the idle flushes what
        // those steps posted.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = openPicker(activity)

        val root = picker.requireDialog().window!!.decorView
        val shown = texts(root)
        // Each assertion's message is the list of shown texts, so a failure shows what the dialog
        // actually held.
        assertTrue(shown.toString(), shown.any { it.contains("BLACK") } && shown.any { it.contains("WHITE") })
        assertTrue(shown.toString(), shown.contains("S") && shown.contains("M"))
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/products/E100001-000/price-groups/00") })

        views(root, R.id.favorite_button).first().performClick()
        val favorites = activity.getSharedPreferences("favorite_all", Context.MODE_PRIVATE)
        // The favourite is saved off the click's stack, so the test waits for the "favorites"
        // string to contain the product's number.
        idleUntil("the favourite kept") { favorites.getString("favorites", null)?.contains("100001-") == true }
    }

    @Test
    fun aFavouriteTapFromTheSearchResultsSendsTheResonanceBeacon() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = openPicker(activity)
        // The search results track each favourite change of the picker they opened.
        picker.favoriteItemClickEvent.subscribe { FavoriteItemClickHandler(picker).invoke(it) }
        // The count is taken before the tap, so only a beacon that arrives after it passes, even
        // though earlier tests' beacons stay on the server.
        val before = server.beacons().size

        views(picker.requireDialog().window!!.decorView, R.id.favorite_button).first().performClick()
        idleUntil("the beacon") { server.beacons().size > before }
        val beacon = server.beacons().last()
        assertEquals("Search", beacon["url"])
        assertEquals("wishlist_op", beacon["event"])
        assertEquals("E100001-000", beacon["itemid"])
    }

    @Test
    fun actionMenuListsTheProductsFavouritesAndTracksTheColourTap() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A favourite of the product, kept through the picker (which also caches the product).
        val picker = openPicker(activity)
        views(picker.requireDialog().window!!.decorView, R.id.favorite_button).first().performClick()
        val favorites = activity.getSharedPreferences("favorite_all", Context.MODE_PRIVATE)
        idleUntil("the favourite kept") { favorites.getString("favorites", null)?.contains("100001-") == true }
        // The picker is dismissed and the looper idled, so the menu opens only after that
        // dismissal has been handled.
        picker.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = FavoriteActionMenuDialog().apply { arguments = bundleOf("product_id" to "E100001-000", "favorite" to true) }
        menu.show(activity.supportFragmentManager, "favorite_menu")
        // The wait needs the recycler to have laid out at least one cell, because the assertions
        // below read its texts and its first child.
        idleUntil("the favourites of the product") {
            menu.dialog?.isShowing == true && menu.requireDialog().findViewById<RecyclerView>(R.id.recycler_view)?.let { it.childCount > 0 } == true
        }
        val shown = texts(menu.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.text_added_wishlist)))
        assertTrue(shown.toString(), shown.any { it.startsWith("00 WHITE") && it.contains("S") })

        val before = server.beacons().size
        val cell = menu.requireDialog().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)
        (cell.getTag(R.id.dataBinding) as BaseWishlistCellBinding).colorTextIcon.performClick()
        idleUntil("the beacon") { server.beacons().size > before }
        // After tapping the colour text in the menu's first cell, the last beacon must carry this
        // url, event and item id.
        assertEquals("APPPRODUCT", server.beacons().last()["url"])
        assertEquals("wishlistremove_op", server.beacons().last()["event"])
        assertEquals("E100001-000", server.beacons().last()["itemid"])
    }

    /**
     * The server starts before this class's first test and stops after its last, so every test
     * shares the one server and its recorded traffic.
     */
    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
