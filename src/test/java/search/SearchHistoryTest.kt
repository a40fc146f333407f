/*
 * These tests start HomeActivity, take its visible Flutter container, and play Dart-side method
 * calls through the engine's dartExecutor.callFromDart. They follow the use case's Rx streams
 * through Latest, which keeps the last emitted value in a volatile field. The polling waitFor
 * reads that field while it advances the main looper 100 ms at a time. A single StubServer per
 * class answers the typeahead, taxonomy and trending requests.
 */
package search

import android.os.Looper
import app.filter.section.HistoryType
import app.filter.section.KeywordSuggestionModel
import app.filter.section.QueryHistoryItem
import app.flutter2.FlutterSingleContainerFragment
import channels.ChannelNames
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import io.reactivex.rxjava3.disposables.Disposable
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
import java.time.Duration

/**
 * The search history that the Flutter search screen keeps (its createSearchHistory calls, stored in
 * ObjectBox per region), and the product search use case that App.onCreate builds: history,
 * typeahead suggestions from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class)
class SearchHistoryTest {

    @Test
    fun flutterSearchScreenStoresHistoryAndARepeatReplacesItsEntry() {
        val container = startHome()
        val useCase = container.singleContainerViewModel.useCase
        // Subscribing before any entry is created lets each later change reach history.value.
        val history = latest(useCase.observeSearchHistory())

        assertTrue(createHistory(container, "type" to "keyword", "title" to "denim", "url" to ""))
        // The pause keeps each call at least 5 ms after the one before. The expected newest-first
        // order rests on that.
        Thread.sleep(5)
        assertTrue(createHistory(container, "type" to "category", "title" to "Shirts", "url" to "",
            "l1Name" to "Women", "l1Id" to 1, "l2Name" to "Tops", "l2Id" to 12, "l3Name" to "Shirts", "l3Id" to 123))
        Thread.sleep(5)
        assertTrue(createHistory(container, "type" to "keyword", "title" to "DENIM", "url" to ""))
        // The keyword "denim" is sent again as "DENIM", and three calls leave two entries: the
        // repeat replaces the older one and moves to the top.
        waitFor { history.value?.items?.size == 2 && history.value!!.items[0].keyword == "DENIM" }

        val (newest, category) = history.value!!.items
        assertEquals(HistoryType.KEYWORD, newest.type)
        assertEquals(HistoryType.CATEGORY, category.type)
        // The class taxonomy is taken from the l2 fields (Tops, 12), and the category taxonomy
        // from the l3 name.
        assertEquals("Tops", category.classTaxonomy?.name)
        assertEquals(12, category.classTaxonomy?.id)
        assertEquals("Shirts", category.categoryTaxonomy?.name)

        // The returned Disposable is not kept, and the change is seen through the history stream.
        useCase.deleteSearchHistory(newest.id).subscribe()
        // Only the category entry is left, and its keyword is the title "Shirts".
        waitFor { history.value?.items?.map { it.keyword } == listOf("Shirts") }
        useCase.clearSearchHistory().subscribe()
        waitFor { history.value?.items?.isEmpty() == true }
        history.dispose()
    }

    @Test
    fun anUnknownSearchTypeStoresNothingAndAnswersAnError() {
        val container = startHome()
        val reply = container.flutterController.engine.dartExecutor.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName,
            "createSearchHistory", hashMapOf<String, Any?>("type" to "brand", "title" to "x"))
        // The reply is read at once, with no wait on answered, so the error must already be set
        // when callFromDart returns.
        assertEquals("searchType is null in creating search history", reply.errorMessage)
        val history = latest(container.singleContainerViewModel.useCase.observeSearchHistory())
        // A null value means nothing has been emitted yet, so the check waits for the first list
        // before asserting that it is empty.
        waitFor { history.value != null }
        assertTrue(history.value!!.items.isEmpty())
    }

    @Test
    fun startUseCaseKeepsKeywordsAndAsksTheServerForSuggestions() {
        startHome()
        val useCase = (RuntimeEnvironment.getApplication() as App).productSearchUseCase
        // The use case's navigator stream is read here as the history list.
        val history = latest(useCase.navigator)
        useCase.showKeyword("jeans")
        waitFor { history.value?.items?.map { it.keyword } == listOf("jeans") }

        // The search screen fetches the taxonomy tree first; the suggestions are read against it.
        val taxonomyStored = io.reactivex.rxjava3.disposables.CompositeDisposable()
        var fetched = false
        // The error callback does nothing, so a failed fetch leaves fetched false and the wait
        // times out.
        taxonomyStored.add((useCase as ProductSearchPresenter).productDataManager.fetchTaxonomyTree().subscribe({ fetched = true }, { }))
        waitFor { fetched }
        val suggestions = latest(useCase.suggestions())
        useCase.requestSuggestions("shirt")
        waitFor { suggestions.value != null }
        assertTrue(server.requests().any { it.contains("/api/typeahead-proxy/v1/") && it.contains("q=shirt") })
        // A suggestion emission is a pair of the query and its model.
        val (query, model) = suggestions.value!!
        assertEquals("shirt", query)
        assertTrue(model.keywords!!.any { it.title == "Oversized Cotton Shirt" })
        // "Slim Fit Jeans" does not match "shirt", so the suggestions leave it out.
        assertTrue(model.keywords!!.none { it.title == "Slim Fit Jeans" })

        // The Single is turned into an Observable so that Latest can hold its value.
        val trending = latest(useCase.fetchTrendingWords().toObservable())
        waitFor { trending.value != null }
        assertEquals(listOf("Winter sale", "Down Jacket", "Slim Fit Jeans", "Crew Neck T-Shirt", "Kids Graphic T-Shirt", "Oversized Cotton Shirt"),
            trending.value!!.result!!.items.map { it.title })
        history.dispose(); suggestions.dispose()
    }

    /**
     * dispose is safe to call before a subscription is set, since disposable is nullable.
     */
    private class Latest<T : Any> { @Volatile var value: T? = null; var disposable: Disposable? = null; fun dispose() { disposable?.dispose() } }

    /**
     * Errors are swallowed, so a failing stream leaves value null and the caller's wait times out.
     */
    private fun <T : Any> latest(source: io.reactivex.rxjava3.core.Observable<T>): Latest<T> =
        Latest<T>().also { latest -> latest.disposable = source.subscribe({ latest.value = it }, { }) }

    private fun startHome(): FlutterSingleContainerFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.fragments
            .first { it is FlutterSingleContainerFragment && it.isVisible } as FlutterSingleContainerFragment
    }

    /** Plays the Flutter search screen's createSearchHistory call; true when the native side answered success. */
    private fun createHistory(container: FlutterSingleContainerFragment, vararg args: Pair<String, Any?>): Boolean {
        val reply = container.flutterController.engine.dartExecutor.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName,
            "createSearchHistory", hashMapOf(*args))
        // The native side answers on the main looper, so the reply is polled until it is marked
        // answered.
        waitFor { reply.answered }
        return reply.isSuccess
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
