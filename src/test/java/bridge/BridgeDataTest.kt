/*
 * Calls the Dart-facing handlers of a Flutter tab by name and checks each result's isSuccess and
 * value against the app's own stores. Each test gets a tab from startTab, sends a method name with
 * an optional map of arguments, and reads values back either through the tab or from App's
 * preference objects. Writes made through the tab and writes made to the stores directly are both
 * checked, so the same stored value answers both sides. A stub server is kept for the whole class.
 */
package bridge

import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.resolveLanguage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/**
 * The Dart side's data calls of the first Flutter tab (FlutterSingleContainerFragment): member and device ids,
 * favourites, search history, order-status cache and latest message id, and the stored flags, session id, linked
 * member id and region, each answered from the native stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class BridgeDataTest {
    /**
     * Casts the Robolectric application to App on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun memberIdSignsTheDeviceOnAndDeviceHashAndTokenFollow() {
        val tab = startTab()
        val memberId = tab.call("getMemberId")
        // The result's string form is the failure message, so a failed call shows its error.
        assertTrue(memberId.toString(), memberId.isSuccess)
        assertEquals(app.accountPreferences.memberId, memberId.value)
        assertNotNull(memberId.value)
        assertEquals(app.accountPreferences.deviceHash, tab.call("getDeviceHash").value)
        assertNotNull(app.accountPreferences.deviceHash)

        // No access token before any session id is saved; saving one makes getAccessToken return
        // it.
        assertEquals(null, tab.call("getAccessToken").value)
        assertTrue(tab.call("saveSessionId", hashMapOf("sessionId" to "token-1")).isSuccess)
        assertEquals("token-1", tab.call("getAccessToken").value)
    }

    @Test
    fun favouritesAreAddedReadAndDeleted() {
        val tab = startTab()
        // The flag is sent as the string "true", not a boolean.
        assertTrue(tab.call("syncPostFavoriteStatus", hashMapOf("l2Id" to "L2-1", "isRepresentative" to "true",
            "productId" to "E123456-000", "productName" to "Shirt")).isSuccess)
        // The answer holds an entry for each asked id; L2-2 was never added, so it maps to false.
        assertEquals(mapOf("L2-1" to true, "L2-2" to false),
            tab.call("getFavoriteStatus", hashMapOf("l2Ids" to arrayListOf("L2-1", "L2-2"))).value)
        assertTrue(tab.call("syncDeleteFavoriteStatus", hashMapOf("l2Ids" to arrayListOf("L2-1"))).isSuccess)
        assertEquals(false, tab.call("getFavoriteStatusWithL2Id", hashMapOf("l2Id" to "L2-1")).value)
    }

    @Test
    fun searchHistoryIsCreatedListedRemovedAndCleared() {
        val tab = startTab()
        assertTrue(tab.call("createSearchHistory", hashMapOf("type" to "keyword", "title" to "linen shirt")).isSuccess)
        val all = tab.call("getAllSearchHistory").value as List<*>
        assertEquals("linen shirt", (all.single() as Map<*, *>)["title"])
        assertEquals("keyword", (all.single() as Map<*, *>)["type"])
        listOf("denim", "fleece").forEach { tab.call("createSearchHistory", hashMapOf("type" to "keyword", "title" to it)) }
        fun titles() = (tab.call("getAllSearchHistory").value as List<*>).map { (it as Map<*, *>)["title"] }
        // The titles in the order the store lists them.
        val given = titles()
        assertTrue(tab.call("removeSearchHistory", hashMapOf("index" to 1)).isSuccess)
        // Whatever that order is, removing index 1 must drop exactly the second title of given.
        assertEquals(given - given[1], titles())
        assertTrue(tab.call("clearAllSearchHistory").isSuccess)
        assertEquals(emptyList<Any>(), tab.call("getAllSearchHistory").value)
    }

    @Test
    fun orderStatusCacheIsStored() {
        val tab = startTab()
        val orders = "[{\"orderNo\":\"O-1\"}]"
        assertTrue(tab.call("saveOrdersToCache", hashMapOf("orders" to orders)).isSuccess)
        // Only checks that the cached text still holds the order number.
        assertTrue((tab.call("getOrdersFromCache").value as String).contains("O-1"))
    }

    @Test
    fun storedValuesAreAnsweredAndFlagsSetThroughDartReadBack() {
        val tab = startTab()
        // Written straight to the stores so the tab's readers can be checked against them.
        app.commonPreferences.setShowHomeNotificationDialog(true)
        app.commonPreferences.setOnboardingSelectedData("{\"gender\":\"MEN\",\"interests\":[\"denim\"]}")
        app.regionPreferences.setLanguage("ko")
        assertEquals(true, tab.call("getShowHomeNotificationDialogFlag").value)
        tab.call("hideHomeNotificationDialogFlag")
        assertEquals(false, tab.call("getShowHomeNotificationDialogFlag").value)
        // The consent flag reads true before anything sets it.
        assertEquals(true, tab.call("getShouldMigrateConsentFlag").value)
        tab.call("setShouldMigrateConsentFlag", hashMapOf("shouldMigrateConsentFlag" to false))
        assertEquals(false, tab.call("getShouldMigrateConsentFlag").value)
        assertEquals(false, tab.call("getStorePurchaseConfirm").value)
        tab.call("saveStorePurchaseConfirm", hashMapOf("shouldShowStorePurchaseConfirmation" to true))
        assertEquals(true, tab.call("getStorePurchaseConfirm").value)
        assertEquals(true, tab.call("showFloorMapToolTip").value)
        tab.call("saveShouldShowFloorMapToolTip", hashMapOf("displayFloorMapToolTip" to false))
        // A fresh tab reads the saved tooltip flag, so the value is stored rather than held by the
        // first tab.
        assertEquals(false, startTab().call("showFloorMapToolTip").value)
        assertEquals("{\"gender\":\"MEN\",\"interests\":[\"denim\"]}", tab.call("getOnBoardingWithSurveyInterestsGender").value)
        tab.call("saveSessionId", hashMapOf("sessionId" to "session-7"))
        assertEquals("session-7", tab.call("getSessionId").value)
        // The linkage map is nested inside the call's arguments.
        tab.call("postLinkageSuccess", hashMapOf("linkage" to hashMapOf("sub" to "sub-9", "memberId" to "0000000009")))
        assertEquals("0000000009", tab.call("getLinkageEcMemberId").value)
        val region = tab.call("getCurrentCountryAndLanguage").value as Map<*, *>
        // The country entry equals the code that resolveLanguage() gives for the region
        // preferences.
        assertEquals(app.regionPreferences.resolveLanguage().code, region["country"])
        assertEquals("ko", region["language"])
    }

    /**
     * One server per class, started before the first test and stopped after the last.
     */
    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
