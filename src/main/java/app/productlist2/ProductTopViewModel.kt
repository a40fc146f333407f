package app.productlist2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.presenter.NetworkState
import app.account.presenter.StringResources
import app.config.FeatureFlagsConfiguration
import app.config.InstanceHolder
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
    val errorSubject: PublishSubject<NetworkState> = ServiceHelpers.createEmptyMap("create()")
    val tabSubject: PublishSubject<InstanceHolder> = ServiceHelpers.createEmptyMap("create()")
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
            val filtered = ObservableFilter(buffered, notEmptyFilter::test)
            return filtered
        }
}
