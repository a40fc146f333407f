package homescreens

import android.content.Context
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.category.NewCategoryContentFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import web.WebLoginBrowserFragment

/**
 * The category page of a gender (app.category.NewCategoryContentFragment), committed into
 * HomeActivity's container and filled by the app's injector: the categories and sub-categories of
 * the gender's CMS category menu at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h1400dp")
class CategoryScreensTest {

    @Test
    fun theCategoryPageShowsTheCategoryMenuOfTheGender() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = NewCategoryContentFragment().apply { arguments = bundleOf("args_gender" to "men") }
        activity.homeFragNavController.pushFragment(page)
        waitFor { page.view != null && texts(page, R.id.list_category).contains("Outerwear") }

        assertEquals(listOf("Bottoms", "Outerwear"), texts(page, R.id.list_category))
        // The first category is selected: its sub-categories are shown.
        assertTrue(texts(page, R.id.list_sub_category).contains("Jeans"))
        assertTrue(server.requests().any { it.contains("/cms?path=%2Fapp%2Fmen-categorymenu") })
    }

    @Test
    fun aTapOnACategoryWithSubCategoriesShowsItsSubCategoriesInThePage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = NewCategoryContentFragment().apply { arguments = bundleOf("args_gender" to "men") }
        activity.homeFragNavController.pushFragment(page)
        waitFor { page.view != null && texts(page, R.id.list_category).contains("Outerwear") }

        val categories = page.requireView().findViewById<RecyclerView>(R.id.list_category)
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { ScreenDump.texts(it).contains("Outerwear") }.performClick()
        waitFor { texts(page, R.id.list_sub_category).contains("Jackets") }

        // The page stays shown, with Outerwear's sub-categories in place of Bottoms'.
        assertTrue(page.isVisible)
        assertEquals(listOf("Jackets"), texts(page, R.id.list_sub_category))
    }

    @Test
    fun aTapOnASubCategoryOpensItsPageOfTheSite() {
        // The flag of the older onboarding that DeepLinkRouter checks before it opens a link's page.
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("is_onboarding_completed", true).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = NewCategoryContentFragment().apply { arguments = bundleOf("args_gender" to "men") }
        activity.homeFragNavController.pushFragment(page)
        waitFor { page.view != null && texts(page, R.id.list_sub_category).contains("Jeans") }

        val subCategories = page.requireView().findViewById<RecyclerView>(R.id.list_sub_category)
        (0 until subCategories.childCount).map { subCategories.getChildAt(it) }
            .first { ScreenDump.texts(it).contains("Jeans") }.performClick()
        var web: WebLoginBrowserFragment? = null
        waitFor { web = activity.supportFragmentManager.fragments.filterIsInstance<WebLoginBrowserFragment>().firstOrNull(); web != null }

        // The CMS link "/men/bottoms/jeans" made absolute under the region's page root of the
        // site (here the stand-in server, which the router knows no route of: a web page).
        assertEquals(server.baseUrl().replace("http://", "https://") + "/kr/ko/men/bottoms/jeans",
            web!!.requireArguments().getString("url"))
    }

    private fun texts(page: NewCategoryContentFragment, listId: Int) =
        ScreenDump.texts(page.requireView().findViewById<RecyclerView>(listId))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
