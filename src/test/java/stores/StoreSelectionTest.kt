package stores

import android.content.Context
import android.location.Location
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.kr.catalogue.R
import permission.PermissionFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import app.storeselect.StoreSelectionFragment
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.quamenix.data.search.entity.BusinessStatus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.ScreenDump
import storeselection.StoreSelection
import storeselection.StoreSelectionRepository
import storeselection.StoreSelectionType
import java.time.Duration

/**
 * The store screens in HomeActivity with the stand-in server: the store selection
 * (Navigator.openStoreSelection) with the open stores of the store stock search and a tapped store
 * kept as the selected store, shown at the top when the selection opens again; the selected store
 * refreshed from the store API; the user's location (a stand-in fused location client) reaching
 * the location search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class StoreSelectionTest {

    @Test
    fun openStoresAreListedAndATappedStoreIsKept() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.navigator.openStoreSelection()
        val screen = waitFor { home.supportFragmentManager.fragments.filterIsInstance<StoreSelectionFragment>().firstOrNull() }
        val stores = waitFor { screen.storeSelectionViewModel.storesSubject.value }

        assertTrue(server.requests().any { it.startsWith("GET ") && it.contains("/stores/stock?") })
        assertEquals(listOf("Ginza Store", "Shinjuku Store", "Umeda Store"), stores.map { it.storeName })
        idle()
        val texts = ScreenDump.texts(screen.requireView())
        assertTrue(texts.toString(), texts.contains("Ginza Store"))
        assertFalse("a closed store is not offered", texts.contains("Sapporo Store"))
        assertFalse("no distance without a location", texts.any { it.endsWith(" km") || it.endsWith(" mi") })
        // A keyword typed in the search field keeps the stores whose name or address holds it.
        val field = waitFor { view(screen.requireView(), EditText::class.java) }
        field.setText("shinjuku")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { screen.storeSelectionViewModel.storesSubject.value?.takeIf { list -> list.map { it.storeName } == listOf("Shinjuku Store") } }

        // Scrolled to the end, no blank button covers the list: a tap on the lower half of the last row selects its store.
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        idle()
        assertEquals(null, view(screen.requireView(), Button::class.java) { it.text.isBlank() })
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.last { ScreenDump.texts(it).contains("Shinjuku Store") }
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, at[0] + row.width / 2f, at[1] + row.height * 0.9f, 0))
        idle()
        val kept = StoreSelectionRepository(app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE)).loadStoreSelection()
        assertEquals("010102", kept.storeId)
        assertFalse(screen.isAdded)

        // Opened again, the selection shows the chosen store at its top.
        home.navigator.openStoreSelection()
        val again = waitFor { home.supportFragmentManager.fragments.filterIsInstance<StoreSelectionFragment>().firstOrNull { it.isAdded } }
        val list = again.requireView().findViewById<View>(R.id.recycler_view)
        assertEquals("Shinjuku Store", waitFor { ScreenDump.texts(list).firstOrNull() })
    }

    /**
     * The store data: the selected store is looked up at the stand-in server (closed ones too), kept
     * in the local store cache and saved again with the server's name and status.
     */
    @Test
    fun theSelectedStoreIsRefreshedFromTheStoreApi() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.navigator.openStoreSelection()
        val screen = waitFor { home.supportFragmentManager.fragments.filterIsInstance<StoreSelectionFragment>().firstOrNull() }
        val useCase = screen.storeSelectionViewModel.storeSelectionUseCase
        useCase.setSelectedStore(StoreSelection("010103", "Old name", StoreSelectionType.USER_SELECTED, BusinessStatus.OPEN, 0L))

        useCase.update(false)

        val kept = waitFor { useCase.getSelectedStore().takeIf { it.storeDisplayName == "Umeda Store" } }
        assertEquals("010103", kept.storeId)
        assertEquals(StoreSelectionType.USER_SELECTED, kept.storeSelectionType)
        assertTrue(server.requests().any { it.startsWith("GET ") && it.contains("/stores/010103?includeClosed=true") })
    }

    /**
     * Location: once the location prompt is allowed (its button, the permission dialog, the
     * system's grant), the store selection asks LocationProvider for the user's position (the fused
     * location client's last location, here a stand-in client) and its store search carries that
     * latitude and longitude to the server, which lists the nearest first; each cell shows its
     * distance.
     */
    @Test
    @Config(shadows = [StandInLocationServices::class])
    fun theUsersLocationReachesTheStoreSearch() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val opened = SystemClock.uptimeMillis()
        home.navigator.openStoreSelection()
        val screen = waitFor { home.supportFragmentManager.fragments.filterIsInstance<StoreSelectionFragment>().firstOrNull() }
        waitFor { view(screen.requireView(), Button::class.java) { it.text == "Use my location" } }.performClick()
        val dialog = waitFor { screen.childFragmentManager.fragments.filterIsInstance<PermissionFragment>().firstOrNull() }
        dialog.requireView().findViewById<View>(R.id.permission_accept_button).performClick()
        idle()
        val request = shadowOf(home).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        val search = waitFor { server.requests().firstOrNull { it.startsWith("GET ") && it.contains("/stores/stock?") && it.contains("latitude=34.7024") } }
        assertTrue(search, search.contains("longitude=135.4959"))
        waitFor { screen.storeSelectionViewModel.storesSubject.value?.takeIf { list -> list.map { it.storeName } == listOf("Umeda Store", "Shinjuku Store", "Ginza Store") && list.all { it.showDistance } } }
        assertTrue(screen.storeSelectionViewModel.isLocationEnabled.get())
        assertTrue("read once allowed, not on the 10 s retry", SystemClock.uptimeMillis() - opened < 10_000)
        idle()
        val texts = ScreenDump.texts(screen.requireView())
        assertEquals(texts.toString(), "0.0 km", texts[texts.indexOf("Umeda Store") + 1])
    }

    /** The first shown view of that type under root that passes the test. */
    private fun <T : View> view(root: View, type: Class<T>, test: (T) -> Boolean = { true }): T? =
        if (type.isInstance(root) && root.isShown && test(type.cast(root))) type.cast(root)
        else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { view(group.getChildAt(it), type, test) } }

    private val app get() = RuntimeEnvironment.getApplication() as App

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

    /**
     * Robolectric's shadow of LocationServices: the fused location client is a plain stand-in
     * whose last location is Osaka Station (34.7024, 135.4959); its location settings are met.
     */
    @Implements(LocationServices::class)
    class StandInLocationServices {
        companion object {
            @JvmStatic @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = standIn(FusedLocationProviderClient::class.java) { method ->
                when (method) {
                    "getLastLocation" -> Tasks.forResult(Location("fused").apply { latitude = 34.7024; longitude = 135.4959 })
                    else -> Tasks.forResult(null)
                }
            }

            @JvmStatic @Implementation
            fun getSettingsClient(context: Context): SettingsClient = standIn(SettingsClient::class.java) { Tasks.forResult(null) }

            private fun <T> standIn(type: Class<T>, answer: (String) -> Any?): T =
                type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
                    when (method.name) {
                        "equals" -> proxy === args?.get(0)
                        "hashCode" -> System.identityHashCode(proxy)
                        "toString" -> "stand-in ${type.simpleName}"
                        else -> answer(method.name)
                    }
                })
        }
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
