package stores

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import androidx.test.platform.app.InstrumentationRegistry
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
import start.OnboardedApp
import start.ScreenDump
import store.StoreListFragment
import storefilter.StoreListFilterDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The store screens in HomeActivity with the stand-in server: the store list's filter sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class StoreListFilterTest {

    /**
     * The store list's filter sheet, opened by the list's filter button: its group headers, each
     * group's rows with their labels, the chosen rows checked and named in their headers (a store
     * type still checked when its group is bound again), the keyword field; a prefecture and a
     * keyword narrow the list; Apply and Clear close the sheet.
     */
    @Test
    fun filterSheetShowsItsGroupsAndNarrowsTheList() {
        // Tapped as with a finger: in touch mode no view keeps the focus (and pulls the list to it).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val screen = StoreListFragment().apply { arguments = bundleOf("skuCode" to "E100001-000") }
        home.homeFragNavController.pushFragment(screen)
        waitFor { ScreenDump.texts(screen.requireView()).takeIf { "3 stores" in it } }
        baseline = server.requests().size
        screen.viewModel.useCase25.observeFilterStoreList().subscribe { answers.incrementAndGet() }
        val sheet = openSheet(screen)
        waitFor { answers.get().takeIf { it == 1 } }
        val root = sheet.binding.root
        assertEquals(listOf("Store type", "Store size", "Parking", "Prefecture", "Clear", "Apply"), ScreenDump.texts(root))
        assertEquals("Store search", view(root, EditText::class.java)!!.hint)

        tap(sheet, "Store type"); choose(sheet, "Kids")
        assertTrue(ScreenDump.texts(root).windowed(5).contains(listOf("Store type", "Kids", "Baby", "Kids", "Maternity")))
        tap(sheet, "Store size"); choose(sheet, "Mega store")
        assertEquals(listOf("Kids", "Mega store"), checked(root))
        assertTrue(ScreenDump.texts(root).windowed(5).contains(listOf("Store size", "Mega store", "Not specified", "Large store", "Mega store")))
        choose(sheet, "Not specified")
        assertEquals(listOf("Kids", "Not specified"), checked(root))
        tap(sheet, "Parking")
        assertTrue("Parking available" in ScreenDump.texts(root))
        tap(sheet, "Prefecture"); choose(sheet, "Osaka"); choose(sheet, "Tokyo")
        assertTrue(checked(root).toString(), "Tokyo" in checked(root) && "Osaka" !in checked(root))
        assertTrue(ScreenDump.texts(root).windowed(2).contains(listOf("Prefecture", "Tokyo")))
        assertTrue("2 stores" in ScreenDump.texts(screen.requireView()))

        // Scrolled away and back, the store type group is bound anew: Kids is still checked.
        val list = sheet.binding.sectionRecycler
        list.scrollBy(0, 10_000); idle()
        assertFalse("Maternity" in ScreenDump.texts(root))
        list.scrollBy(0, -10_000); idle()
        tap(sheet, "Store type")
        assertTrue(checked(root).toString(), "Kids" in checked(root))

        val field = view(root, EditText::class.java)!!
        field.setText("ginza")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val narrowed = waitFor { ScreenDump.texts(screen.requireView()).takeIf { "1 store" in it } }
        assertTrue(narrowed.toString(), "Ginza Store" in narrowed && "Shinjuku Store" !in narrowed)
        assertTrue(server.requests().any { it.contains("/stores?") && it.contains("area=13") && it.contains("name=ginza") })

        tap(sheet, "Apply")
        assertFalse(sheet.isAdded)
        val again = openSheet(screen)
        tap(again, "Clear")
        assertFalse(again.isAdded)

        // A department, parking, both, and two departments that no store carries together, each
        // chosen in a new sheet and applied: only the stores that carry them (Ginza and Umeda have
        // baby wear, Shinjuku maternity; Shinjuku and Umeda have parking).
        for ((rows, stores) in listOf(listOf("Store type", "Baby") to listOf("Ginza Store", "Umeda Store"),
                listOf("Parking", "Parking available") to listOf("Shinjuku Store", "Umeda Store"),
                listOf("Store type", "Baby", "Parking", "Parking available") to listOf("Umeda Store"),
                listOf("Store type", "Baby", "Maternity") to emptyList())) {
            val sheet = openSheet(screen)
            rows.forEach { if (it == "Store type" || it == "Parking") tap(sheet, it) else choose(sheet, it) }
            tap(sheet, "Apply")
            assertEquals(rows.toString(), stores, ScreenDump.texts(screen.requireView()).filter { it.endsWith(" Store") })
        }
    }

    /**
     * Taps a row, whose choice searches, and waits for the answer to reach the list: answers that
     * overlap can reach it out of order.
     */
    private fun choose(sheet: StoreListFilterDialog, text: String) {
        val asked = searches()
        tap(sheet, text)
        waitFor { searches().takeIf { it > asked && it == answers.get() } }
    }

    /** The store searches that the stand-in server got since the list showed its stores. */
    private fun searches() = server.requests().toList().drop(baseline).count { it.startsWith("GET ") && "/stores?" in it }

    private fun openSheet(screen: StoreListFragment): StoreListFilterDialog {
        screen.requireView().findViewById<View>(com.dorritor.kr.catalogue.R.id.store_list_filter).performClick()
        return waitFor { screen.childFragmentManager.fragments.filterIsInstance<StoreListFilterDialog>().firstOrNull { it.isAdded } }
    }

    /** The texts of the shown check boxes and radio buttons that are checked. */
    private fun checked(root: View): List<String> = views(root, CompoundButton::class.java).filter { it.isShown && it.isChecked }.map { it.text.toString() }

    /** Scrolls the sheet's list (down, then up) to the row or header that shows the text and taps it. */
    private fun tap(sheet: StoreListFilterDialog, text: String) {
        val list = sheet.binding.sectionRecycler
        var target: View = waitFor {
            listOf(1, -1).firstNotNullOfOrNull { direction ->
                var found = view(sheet.binding.root, TextView::class.java) { it.text.toString() == text }
                while (found == null && list.canScrollVertically(direction)) {
                    list.scrollBy(0, 40 * direction)
                    idle()
                    found = view(sheet.binding.root, TextView::class.java) { it.text.toString() == text }
                }
                found
            }
        }
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        // A group opens in 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The first shown view of that type under root that passes the test. */
    private fun <T : View> view(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? =
        views(root, type).firstOrNull { it.isShown && test(it) }

    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        listOfNotNull(root.takeIf { type.isInstance(it) }?.let { type.cast(it) }) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } }.orEmpty())

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : Any> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not there within 30 s")
    }

    private val answers = AtomicInteger()
    private var baseline = 0

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
