/*
 * Robolectric tests of the category screens, pushed into HomeActivity's nav controller or added
 * over DeepLinkActivity's content. Each test polls with waitFor until the StubServer's answers
 * have been bound, reads row texts through ScreenDump and clicks rows that are laid out. The tall
 * w360dp-h1400dp qualifier gives the RecyclerViews room to bind the rows that the tests look for.
 * waitFor gives up silently after 30 s, so a timeout shows up as a failed assertion or as a
 * NullPointerException from the !! that follows. One server is started for the whole class.
 */
package homescreens

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryFragment
import app.category.ChildCategoryFragment
import app.category.NewCategoryContentFragment
import app.category.ProductListFragment
import app.productlist.ProductListTabFragment
import app.productlist2.ProductTabList
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity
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
        // The null check on page.view comes first because texts calls requireView, which throws
        // before the view exists.
        waitFor { page.view != null && texts(page, R.id.list_category).contains("Outerwear") }

        assertEquals(listOf("Bottoms", "Outerwear"), texts(page, R.id.list_category))
        // The first category is selected: its sub-categories are shown.
        assertTrue(texts(page, R.id.list_sub_category).contains("Jeans"))
        // The query is URL-encoded, with %2F for '/', so this matches a request for
        // path=/app/men-categorymenu.
        assertTrue(server.requests().any { it.contains("/cms?path=%2Fapp%2Fmen-categorymenu") })
    }

    @Test
    fun theCategoryPageOverTheDeepLinkActivityIsFilledByThatActivitysInjector() {
        // The ACTION_VIEW intent with a web URL starts DeepLinkActivity, which then serves only as
        // a host other than HomeActivity.
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop-main.example/jp/ja/spl/summer-sale"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = NewCategoryContentFragment().apply { arguments = bundleOf("args_gender" to "men") }
        // commitNow adds the page synchronously over android.R.id.content, with no nav controller
        // involved.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        waitFor { page.view != null && texts(page, R.id.list_category).contains("Outerwear") }

        assertEquals(listOf("Bottoms", "Outerwear"), texts(page, R.id.list_category))
    }

    @Test
    fun aTapOnACategoryWithSubCategoriesShowsItsSubCategoriesInThePage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = NewCategoryContentFragment().apply { arguments = bundleOf("args_gender" to "men") }
        activity.homeFragNavController.pushFragment(page)
        waitFor { page.view != null && texts(page, R.id.list_category).contains("Outerwear") }

        // Only the RecyclerView's current children are searched, and first throws if no bound row
        // shows "Outerwear".
        val categories = page.requireView().findViewById<RecyclerView>(R.id.list_category)
        (0 until categories.childCount).map { categories.getChildAt(it) }
            .first { ScreenDump.texts(it).contains("Outerwear") }.performClick()
        waitFor { texts(page, R.id.list_sub_category).contains("Jackets") }

        // The page stays shown, with Outerwear's sub-categories in place of Bottoms'.
        assertTrue(page.isVisible)
        // The list must equal exactly ["Jackets"], so Bottoms' "Jeans" must no longer be shown.
        assertEquals(listOf("Jackets"), texts(page, R.id.list_sub_category))
    }

    @Test
    fun aTapOnASubCategoryOpensItsPageOfTheSite() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = NewCategoryContentFragment().apply { arguments = bundleOf("args_gender" to "men") }
        activity.homeFragNavController.pushFragment(page)
        waitFor { page.view != null && texts(page, R.id.list_sub_category).contains("Jeans") }

        val subCategories = page.requireView().findViewById<RecyclerView>(R.id.list_sub_category)
        (0 until subCategories.childCount).map { subCategories.getChildAt(it) }
            .first { ScreenDump.texts(it).contains("Jeans") }.performClick()
        var web: WebLoginBrowserFragment? = null
        // web is assigned inside the lambda so that the fragment it finds is still available after
        // the wait; the !! below throws if the wait timed out.
        waitFor { web = activity.supportFragmentManager.fragments.filterIsInstance<WebLoginBrowserFragment>().firstOrNull(); web != null }

        // The CMS link "/men/bottoms/jeans" made absolute under the region's page root of the
        // site (here the stand-in server, which the router knows no route of: a web page).
        assertEquals(server.baseUrl().replace("http://", "https://") + "/kr/ko/men/bottoms/jeans",
            web!!.requireArguments().getString("url"))
    }

    @Test
    fun theCategoryScreenHoldsTheProductListPageWithTheGendersOfTheTaxonomy() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = CategoryFragment().apply { arguments = bundleOf(CategoryFragment.ARG_GENDER_KEY to "men") }
        activity.homeFragNavController.pushFragment(screen)
        val list = productListPage(screen)

        // The page, filled by the app's injector, takes the gender tabs from the taxonomy tree that
        // it fetched and stored, none being stored on the device yet.
        assertEquals(listOf("WOMEN", "MEN", "KIDS"), list.viewModel.genders.map { it.name })
        // The startsWith check matches both the method and the path, so only a GET of the
        // taxonomies endpoint counts.
        assertTrue(server.requests().any { it.startsWith("GET /kr/api/native-app/v5/ko/products/taxonomies") })
        // isShown is true only if the toolbar and all of its ancestors are visible and attached to
        // the window.
        assertTrue(screen.requireView().findViewById<View>(R.id.toolbar).isShown)
    }

    @Test
    fun theCategoryScreenListsTheClassesOfTheSelectedGenderAndATapOpensItsProductList() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = CategoryFragment().apply { arguments = bundleOf(CategoryFragment.ARG_GENDER_KEY to "men") }
        activity.homeFragNavController.pushFragment(screen)
        val list = productListPage(screen)
        // The list shows the page of the selected gender (MEN, the screen's gender key).
        var page: ChildCategoryFragment? = null
        waitFor {
            // The lookup is repeated on every poll because the child page is added only after its
            // data arrives.
            page = list.childFragmentManager.fragments.filterIsInstance<ChildCategoryFragment>().firstOrNull()
            page?.view != null && ScreenDump.texts(page!!.requireView()).isNotEmpty()
        }
        // Only the container's single class row is expected here, so any other text in it fails
        // the test.
        assertEquals(listOf("Bottoms and Outerwear"), ScreenDump.texts(screen.requireView().findViewById(R.id.container)))

        val rows = page!!.requireView().findViewById<RecyclerView>(R.id.list)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { ScreenDump.texts(it).contains("Bottoms and Outerwear") }.performClick()
        var tabs: ProductListTabFragment? = null
        waitFor { tabs = activity.supportFragmentManager.fragments.filterIsInstance<ProductListTabFragment>().firstOrNull(); tabs != null }

        // The class's product list (Navigator.openProductList), with a tab per category of the class.
        val tabList = tabs!!.requireArguments().getSerializable("productTabList") as ProductTabList
        assertEquals("Bottoms and Outerwear", tabList.title)
        assertEquals(listOf("Jeans", "Jackets"), tabList.items.map { it.tabName })
        // Each tab keeps the screen's gender key, so both of the class's categories carry "men".
        assertEquals(listOf("men", "men"), tabList.items.map { it.genderKey })
    }

    /**
     * Polls the screen's child fragments for a ProductListFragment whose view model already holds
     * genders. The safe calls treat a missing fragment, view model or list as not done, and
     * comparing with true turns null into false. list!! throws if the 30 s wait ran out.
     */
    private fun productListPage(screen: CategoryFragment): ProductListFragment {
        var list: ProductListFragment? = null
        waitFor {
            list = screen.childFragmentManager.fragments.filterIsInstance<ProductListFragment>().firstOrNull()
            list?.viewModel?.genders?.isNotEmpty() == true
        }
        return list!!
    }

    /**
     * requireView throws without a view, so callers check page.view first.
     */
    private fun texts(page: NewCategoryContentFragment, listId: Int) =
        ScreenDump.texts(page.requireView().findViewById<RecyclerView>(listId))

    /**
     * done() is checked before each round, so the loop returns at once when it is already true.
     * Each round runs the main looper's pending work and then sleeps 50 ms so that the server's
     * thread can answer, for at most about 600 rounds. No exception is thrown when the deadline
     * passes.
     */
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
