/*
 * Plain JUnit without Robolectric: UpdateDueCheck is built with the installed version code and
 * called with a Triple of remote config, last prompt time and launch state. StoreModePocStores is
 * parsed by JsonMapper from literal JSON.
 */
package gates

import app.home2.UpdateDueCheck
import app.prefs.FetchState
import app.startup.AppConfig
import com.quamenix.data.remoteconfig.entity.StoreModePocStores
import json.JsonMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules under the update prompts and the remote config that the start reads. */
class UpdateRulesTest {
    /**
     * One day in milliseconds, matching the millisecond timestamps of the last prompt time.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun theWeeklyUpdateCheckIsDueAWeekAfterTheLastOneOnceTheChatSessionIsNormal() {
        val now = System.currentTimeMillis()
        val check = UpdateDueCheck(120)
        // Exactly seven days ago is due and six is not; with FIRST_TIME it is not due even after
        // seven days.
        assertTrue(check(Triple(AppConfig(storeReviewEnableAppVersion = 120), now - 7 * day, FetchState.NORMAL)))
        assertFalse(check(Triple(AppConfig(storeReviewEnableAppVersion = 120), now - 6 * day, FetchState.NORMAL)))
        assertFalse(check(Triple(AppConfig(storeReviewEnableAppVersion = 120), now - 7 * day, FetchState.FIRST_TIME)))
    }

    @Test
    fun anUpdateBelowTheRemoteReviewVersionIsNeverPrompted() {
        // The last prompt at time 0 is long past, so only the installed version 119 being below
        // the review version 120 keeps the check false.
        assertFalse(UpdateDueCheck(119)(Triple(AppConfig(storeReviewEnableAppVersion = 120), 0L, FetchState.NORMAL)))
    }

    @Test
    fun theStoreModePocStoresValueIsAJsonArrayOfStores() {
        // An empty array gives an empty list, not null.
        assertEquals(emptyList<Any>(), JsonMapper().fromJson(StoreModePocStores::class.java, "[]")?.stores)
        // Array items may be objects with a storeId or bare strings, and both become stores with
        // that id.
        assertEquals(listOf("10101", "10102"),
            JsonMapper().fromJson(StoreModePocStores::class.java, """[{"storeId":"10101"},"10102"]""")?.stores?.map { it.storeId })
    }
}
