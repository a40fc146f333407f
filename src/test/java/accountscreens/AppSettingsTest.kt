/*
 * Drives the settings screens in a Robolectric HomeActivity against a stub server kept for the
 * whole class. Tests push fragments straight onto the home navigation controller and read lists
 * through rows, which waits for an exact number of attached children. They press views by their
 * text through tap, which climbs from the matching TextView to the nearest ancestor with a click
 * listener. The results are then read from stores: the IQ chat choice through the fragment's
 * preferences data manager, and the shopping choices through SelectionStore and the JSON saved in
 * AppPreferences.
 */
package accountscreens

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.selection.SelectionStore
import app.settings2.AppSettingFragment
import app.settings2.IqChatSettingFragment
import app.settings2.ShoppingPreferenceSettingFragment
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import com.dorritor.kr.catalogue.R
import com.quamenix.data.preferences.entity.IqChatSetting
import org.json.JSONObject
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

/**
 * The settings screen (app.settings2.AppSettingFragment) with the rows that the region's
 * configuration keeps, the IQ chat setting that it opens, and the shopping preferences
 * (gender, category and taste) that the preference screen saves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h1400dp")
class AppSettingsTest {
    /**
     * Polls the condition, draining the main looper and sleeping 20 ms between checks, and fails
     * after 30 seconds of wall time; the last drain settles work posted by whatever made the
     * condition true.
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
     * Depth-first list of all TextView texts under the view, in child order; other leaves add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose whole text equals the given text; a partial
     * match does not count.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the view showing [text] (the first clickable view at or above it). */
    private fun tap(fragment: Fragment, text: String) {
        // On a miss the error lists every text the fragment shows.
        var view: View? = find(fragment.requireView(), text) ?: throw AssertionError("no $text in ${texts(fragment.requireView())}")
        // Climbs from the matched TextView through its parents until one has a click listener; the
        // TextView itself is used if it has one.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        // When no view up to the root has a listener, view ends as null and this throws; the taste
        // loop below relies on catching that.
        view!!.performClick()
        // Drains the work the click posted, so the caller sees its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for exactly count attached rows, so a wrong count times out after 30 seconds instead
     * of failing at once. Each row becomes its non-empty texts joined with ", ", e.g. texts
     * "Video" and "" give "Video".
     */
    private fun rows(fragment: Fragment, count: Int): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil("$count rows") { list.childCount == count }
        return (0 until list.childCount).map { texts(list.getChildAt(it)).filter { text -> text.isNotEmpty() }.joinToString() }
    }

    /**
     * Creates, starts and resumes the activity, then drains its startup posts.
     */
    private fun start(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun settingsShowTheRegionsRowsAndTheChatSettingStoresTheChoice() {
        val activity = start()
        val navigation = activity.homeFragNavController
        // Pushed directly onto the navigation controller, not through the navigator.
        navigation.pushFragment(AppSettingFragment())
        idleUntil("the settings screen") { navigation.currentFrag is AppSettingFragment }
        // Korea's configuration: no country switcher (not an EU region), no shopping preferences (not the US).
        assertEquals(listOf(R.string.text_setting_notification, R.string.text_setting_iq_chat, R.string.text_setting_location,
            R.string.text_setting_video).map { activity.getString(it) }, rows(navigation.currentFrag!!, 4))

        // The tap goes to the settings row whose title text matches exactly.
        tap(navigation.currentFrag!!, activity.getString(R.string.text_setting_iq_chat))
        idleUntil("the IQ chat setting") { navigation.currentFrag is IqChatSettingFragment }
        val chat = navigation.currentFrag as IqChatSettingFragment
        // Used only to wait until the three choices are attached before tapping one.
        rows(chat, 3)
        tap(chat, activity.getString(R.string.text_iq_chat_setting_off))
        // blockingFirst reads the stored setting fresh on each poll, so this waits for the write
        // to land rather than checking once.
        idleUntil("the stored choice") { chat.commonPreferencesDataManager.observeIqChatSetting().blockingFirst() == IqChatSetting.OFF }
    }

    @Test
    fun shoppingPreferencesSaveTheChosenGenderCategoryAndTaste() {
        val activity = start()
        val navigation = activity.homeFragNavController
        // Only a US configuration opens the screen from the navigator; Korea's goes home.
        activity.navigator.openShoppingPreferenceSetting()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the current fragment is checked; where the navigator went instead is not.
        assertFalse(navigation.currentFrag is ShoppingPreferenceSettingFragment)

        // Pushing directly opens the screen in a region whose navigator would not open it.
        navigation.pushFragment(ShoppingPreferenceSettingFragment())
        // Waits until the screen's view holds a "Women" text, not just until the fragment is
        // current.
        idleUntil("the shopping preferences") { (navigation.currentFrag as? ShoppingPreferenceSettingFragment)?.view?.let { find(it, "Women") } != null }
        val screen = navigation.currentFrag as ShoppingPreferenceSettingFragment
        tap(screen, "Women")
        idleUntil("the gender choice") { SelectionStore.isGenderSelected() }
        // The choices that follow each section's title and error text.
        fun choicesAfter(title: String): List<String> = texts(screen.requireView()).let { all ->
            all.drop(all.indexOf(title) + 2).takeWhile { it != activity.getString(R.string.text_shopping_preference_apply) && !it.endsWith("?") }
        }
        // choicesAfter skips the title and the text after it and stops at the apply text or the
        // next question: texts "Which categories do you like?", "", "Tops", "Bottoms", "Which
        // styles do you like?" give ["Tops", "Bottoms"]. With the title missing, indexOf gives -1
        // and only the first text is dropped.
        idleUntil("the categories") { choicesAfter("Which categories do you like?").isNotEmpty() }
        tap(screen, choicesAfter("Which categories do you like?").first())
        idleUntil("the category choice") { SelectionStore.selectedCategory.isNotEmpty() }
        idleUntil("the tastes") { choicesAfter("Which styles do you like?").isNotEmpty() }
        // Tries the tastes in screen order until one registers in SelectionStore; runCatching
        // absorbs a taste that cannot be found or has no clickable ancestor.
        for (taste in choicesAfter("Which styles do you like?")) {
            if (SelectionStore.selectedFashionTaste.isNotEmpty()) break
            runCatching { tap(screen, taste) }
        }
        assertTrue(SelectionStore.selectedFashionTaste.isNotEmpty())
        // Nothing is saved until the apply button is pressed.
        screen.requireView().findViewById<View>(R.id.apply_button).performClick()

        // Built over the same two preference files the app writes, so it reads what the screen
        // saved.
        val preferences = AppPreferences(activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE),
            activity.getSharedPreferences("uqapp", Context.MODE_PRIVATE))
        idleUntil("the saved preferences") { preferences.getOnboardingSelectedData().isNotEmpty() }
        val saved = JSONObject(preferences.getOnboardingSelectedData())
        // The saved JSON holds one gender and one category in arrays, and the tastes as a
        // non-empty object.
        assertEquals(1, saved.getJSONArray("genders").length())
        assertEquals(1, saved.getJSONArray("categories").length())
        assertTrue(saved.getJSONObject("fashionTastes").length() > 0)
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
