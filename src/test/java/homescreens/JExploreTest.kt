package homescreens

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.home3.HomeFragment
import app.home3.getRecommendations
import app.home3.getRanking
import app.home3.getRecentlyViewed
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import server.StubServer
import start.OnboardedApp
import start.ScreenDump
import java.io.File
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class JExploreTest {
    @Test
    fun explore() {
        val out = PrintStream(File("target/explore.txt"))
        ShadowLog.stream = out
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = HomeFragment()
        activity.homeFragNavController.pushFragment(fragment)
        shadowOf(Looper.getMainLooper()).idle()
        val vm0 = fragment.viewModel
        val log = java.util.concurrent.ConcurrentLinkedQueue<String>()
        fun <T : Any> watch(name: String, o: io.reactivex.rxjava3.core.Observable<T>) { o.subscribe({ log.add("$name NEXT " + it.toString().take(1500)) }, { log.add("$name ERR $it"); }) }
        val hu = vm0.homeUseCase
        watch("homeStore", (hu as app.home2.HomePresenter2).cmsDataManager.getHomeStore())
        watch("prefGender", hu.observePreferredGender())
        watch("categories", hu.getCategories())
        watch("styles", hu.getHomeStyles())
        watch("reco", vm0.recommendationUseCase.getRecommendations(null))
        watch("ranking", vm0.rankingUseCase.getRanking("", null))
        watch("recent", vm0.recentlyViewedUseCase.getRecentlyViewed(false))
        watch("pickup", vm0.pickUpUseCase.getPickUp())
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        out.println("=== TEXTS TOP"); ScreenDump.texts(activity.window.decorView).forEach { out.println(it) }
        out.println("TOP items: " + vm0.homeScreenItems.value?.map { it.layoutData.javaClass.simpleName })
        activity.findViewById<com.google.android.material.tabs.TabLayout>(com.dorritor.kr.catalogue.R.id.gender_tab).getTabAt(1)?.select()
        val end2 = System.currentTimeMillis() + 12_000
        while (System.currentTimeMillis() < end2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        out.println("=== REQUESTS"); server.requests().forEach { out.println(it) }
        out.println("=== TEXTS"); ScreenDump.texts(activity.window.decorView).forEach { out.println(it) }
        out.println("=== WATCH"); log.forEach { out.println(it) }
        out.println("=== VM items")
        val vm = fragment.viewModel
        out.println(vm.homeScreenItems.value?.map { it.layoutData.javaClass.simpleName + " " + it.toString().take(300) })
        out.println("data=" + vm.homeScreenData.toString().take(3000))
        fun walk(v: android.view.View) { if (v is RecyclerView) { out.println("RV ${v.id} count=${v.adapter?.itemCount} children=${v.childCount}") ; val a = v.adapter; if (a != null) for (i in 0 until a.itemCount) out.println("  type ${a.getItemViewType(i)}") }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(activity.window.decorView)
        out.close()
    }
    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
