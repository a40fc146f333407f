package app.productlist2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.presenter.NetworkState
import app.account.presenter.StringResources
import app.config.FeatureFlagsConfiguration
import app.config.InstanceHolder
import app.config.Signal
import app.iq.config.LanleRioBusinessModel
import com.quamenix.data.preferences.entity.IqChatSetting
import io.reactivex.rxjava3.core.Observable
import app.error.BaseSearchViewModel
import app.iq.chat.IqChatRepository
import app.onboarding.CallbackAdapter
import app.payment2.ServiceHelpers
import analytics.AnalyticsTracker2
import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableBufferTimed
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.util.ArrayListSupplier
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ProductTopViewModel(
    val resourceProvider: StringResources,
    val productTabUseCase: SearchRepository2,
    val featureFlagsConfiguration: FeatureFlagsConfiguration,
    iqUseCase: IqChatRepository,
    val firebaseAnalyticsManager: AnalyticsTracker2
) : BaseSearchViewModel(productTabUseCase, iqUseCase) {
    /**
     * categoryName and abPatternName are filled in by IqChatSettingHandler from the IQ config.
     */
    var categoryName: String? = null
    var abPatternName: String? = null
    val errorSubject: PublishSubject<NetworkState> = ServiceHelpers.createPublishSubject("create()")
    val tabSubject: PublishSubject<InstanceHolder> = ServiceHelpers.createPublishSubject("create()")
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    val tabCache = LinkedHashMap<Any?, Any?>()
    val selectedTabSubject = BehaviorSubject.create<Int>()
    /**
     * Starts as an empty string, so readers never get null before wording is set.
     */
    val bubbleText = ObservableField<String>("")
    var genderKey = ""

    /** Whether the IQ chat icon shows; IqChatSettingHandler sets it from the IQ config and setting. */
    val iconVisible = ObservableBoolean(false)

    /** Emits each value given to iconVisible. */
    val iconVisibleSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** Whether the IQ chat speech bubble shows; its text is bubbleText. */
    val bubbleVisible = ObservableBoolean(false)

    /** Shows the IQ chat speech bubble with text. */
    fun showBubble(text: String) {
        bubbleText.set(text)
        bubbleVisible.set(true)
        updateSearchText(text)
    }
    var classKey = ""
    var categoryKey = ""

    /**
     * The errors that the child lists report through errorSubject, one batch per second; the host
     * screens show a snackbar for the first one.
     */
    fun childErrors(): io.reactivex.rxjava3.core.Observable<List<NetworkState>> = errorStream


    // Buffers errors per second and drops empty batches.
    val errorStream: ObservableFilter<List<NetworkState>>
        get() {
            // Each read of errorStream builds a new pipeline over errorSubject. Callers should
            // keep the returned stream rather than read the property again.
            val unit = TimeUnit.SECONDS
            val source = errorSubject
            val scheduler = Schedulers.computation()
            val bufferSupplier = ArrayListSupplier.asSupplier<NetworkState>()
            // These checks throw NullPointerException with the given message before anything is
            // built.
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            Objects.requireNonNull(bufferSupplier, "bufferSupplier is null")
            ObjectHelper.verifyPositive(Int.MAX_VALUE, "count")
            val buffered = ObservableBufferTimed(source, 1, 1, unit, scheduler, bufferSupplier, Int.MAX_VALUE, false)
            val notEmptyFilter = CallbackAdapter(NonEmptyListPredicate as (Any?) -> Any?, 21)
            return ObservableFilter(buffered, notEmptyFilter::test)
        }

    // IQ chat of the product list tabs (ProductListTabFragment, TabSelectionListener).

    /** Whether the IQ chat speech bubble may show; false while the screen is paused. */
    val showIqBubble: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Asks the child lists to load again (the reload action of the error snackbar). */
    val reloadSignal: PublishSubject<Signal> = PublishSubject.create()

    /** The bubble flag that the screen restores into showIqBubble when it resumes. */
    val showIqBubbleSubject = ObservableBoolean(true)

    /** The text of the speech bubble over the IQ chat button (searchText); empty hides it. */
    val showProductIqSpeechBubbleSubject: BehaviorSubject<String> get() = searchText

    /** Taps that open the IQ chat (actions): Idle for the button, Navigate for the speech bubble. */
    val iqButtonClicked: PublishSubject<ViewAction> get() = actions

    /** Emits once the IQ chat session cookie is written (CookieSetAction). */
    val setCookieSubject: PublishSubject<Signal> = PublishSubject.create()

    /** The IQ chat session id, sent as the fr-app-session-id cookie. */
    var sessionId: String? = null

    /** The IQ chat page to open once its session cookie is set. */
    var url: String = ""

    /** The screen's title, sent as the IQ chat page's category. */
    var title: String? = null

    /** The IQ chat parameters of the selected tab: TabSelectionListener keeps its gender key in categoryKey. */
    val gender: String get() = categoryKey
    val subCategory: String get() = classKey
    var pageKey: String? = null

    val endpointProvider = IqChatEndpoint(featureFlagsConfiguration)
    val appConfig: FeatureFlagsConfiguration get() = featureFlagsConfiguration
    val iqChatManager = IqChatPageManager(iqUseCase)
    val preferencesRepository = IqChatSettingSource(iqUseCase)

    /** The IQ chat button's visibility under the names that TabSelectionListener uses. */
    val iqChatButtonVisible: ObservableBoolean get() = iconVisible
    val iqChatVisibilitySubject: BehaviorSubject<Boolean> get() = iconVisibleSubject

    /** Pushes the current text of searchText again, so the list reloads with it. */
    fun update(searchText: BehaviorSubject<String>) {
        updateSearchText(searchText.value)
    }

    /** Lets the bubble show as the stored flag says (the pickup screen keeps it off). */
    fun onLoad() {
        showIqBubble.onNext(showIqBubbleSubject.get())
    }

    /** The speech bubble was dismissed: its text is cleared and counted as shown (startSpeech). */
    fun onIqChatOpen() {
        bubbleVisible.set(false)
        startSpeech()
    }

    /** A tap on the speech bubble opens the IQ chat (navigate). */
    fun onIqChatClose() {
        bubbleVisible.set(false)
        navigate()
    }

    /** Hides the speech bubble while the IQ chat button is hidden. */
    fun refreshIqChatView() {
        if (!iconVisible.get()) {
            bubbleVisible.set(false)
            clearSearchText()
        }
    }

    /** The IQ chat page's base URL, from the app's configuration. */
    class IqChatEndpoint(private val configuration: FeatureFlagsConfiguration) {
        fun endpointUrl(): String = configuration.iqConfiguration()
    }

    /** Asks for the IQ chat content of a page and streams the IQ chat configuration of that page. */
    class IqChatPageManager(private val iqUseCase: IqChatRepository) {
        /**
         * Asks for the content of the tab, as TabSelectionListener passes its keys: categoryKey holds
         * the tab's gender key, classKey its class (the IQ page's subCategory); pageKey is not sent.
         * With fetch false, nothing is requested.
         */
        fun setPageParameters(page: String, appType: String, pageKey: String?, classKey: String?, categoryKey: String?, fetch: Boolean) {
            if (fetch) {
                iqUseCase.fetchIqContentByAppType(page, appType, gender = categoryKey, subCategory = classKey)
            }
        }

        fun observeIqChatStatus(page: String): Observable<LanleRioBusinessModel> = iqUseCase.loadIqDataByPage(page)
    }

    /** The stored IQ chat setting (icon and message, icon only, off). */
    class IqChatSettingSource(private val iqUseCase: IqChatRepository) {
        fun observeIqChatSetting(): Observable<IqChatSetting> = iqUseCase.getChatSettings()
    }
}
