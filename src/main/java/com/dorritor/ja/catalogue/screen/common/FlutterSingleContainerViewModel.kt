/*
 * Backs a Flutter container screen. Dart requests arrive as calls that answer through a
 * MethodResult or return a Completable. Results for the screen go out through PublishSubjects, a
 * MutableStateFlow, and a queue of outgoing Flutter calls. Several streams are observed on
 * observeOnScheduler and subscribed on subscribeOnScheduler, and every subscription is added to
 * disposables or a lettered container. The store selection is held by the use case, mirrored in
 * storeSelection and pushed to storeSelectionChanges, which in turn feeds deepLinkSetting.
 * onCleared drops queued calls and disposes the containers.
 */
package com.dorritor.ja.catalogue.screen.common

import app.account.AccountInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge.ChannelCallQueue
import app.bridge.EngineBindings
import cart.CartView
import cart.cartProductsCount
import com.quamenix.data.preferences.entity.VideoSetting
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.productlist2.FilterStore
import app.flutter2.PayDataFallback
import channels.ChannelNames
import app.channel.FlutterMethod
import flutterdata.ContainerEvent
import app.account.presenter.FlutterDataSource
import flutterdata.FlutterResultErrorCallback
import flutterdata.HistoryErrorCallback
import flutterdata.HistorySuccessCallback
import flutterdata.LinkageChangeFunction
import flutterdata.TokenResultCallback
import flutterdata.VideoSettingResultCallback
import app.filter.section.OrderHistory
import app.flutter2.FlutterSearchHistory
import kotlinx.coroutines.flow.MutableStateFlow
import app.home2.HomeView
import app.home4.HomeContract
import app.account.settings.AccountSettings
import mode.ContainerMode
import notification.NotificationUseCase
import app.order.status.OrderStatusContract
import app.prefs.ReactivePreferences
import app.prefs.UserSettings
import methodchannel.MethodResult
import app.startup.AppViewContract
import storeselection.StoreSelection
import app.store.ConsentView
import app.webauth.WebAccountUseCase
import app.loginweb.LoginContract
import app.consent.WithdrawUseCase
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

class FlutterSingleContainerViewModel(
    val useCase: FlutterDataSource,
    val membershipUseCase: AccountSettings,
    val memberUseCase: HomeContract,
    private val cartBadgeUseCase: CartView,
    private val storeSelectionUseCase: ConsentView,
    filterManager: FilterStore,
    private val orderStatusUseCase: OrderStatusContract,
    private val homeUseCase: HomeView,
    private val withdrawUseCase: WithdrawUseCase,
    private val notificationUseCase: NotificationUseCase,
    internal val accountPreferences: UserSettings,
    private val commonPreferencesDataManager: ReactivePreferences,
    private val startUseCase: AppViewContract,
    private val webLoginUseCase: LoginContract,
    private val webBrowserUseCase: WebAccountUseCase,
    private val observeOnScheduler: Scheduler,
    private val subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase), DefaultLifecycleObserver {


    /**
     * Starts true; nativeBackEnabled reads and writes this same field, so the two names can never
     * disagree.
     */
    var isActive = true
    /**
     * Outgoing calls wait here after sendFlutterMessage; onCleared clears its globalQueue, so
     * calls still waiting are dropped with the view model.
     */
    val flutterChannels = ChannelCallQueue()

    /** The Flutter data use case, under the name that the Flutter activities and helpers use. */
    val useCase2: FlutterDataSource
        get() = useCase

    /** [isActive] under the country switcher's name: whether the system back closes the screen natively. */
    var nativeBackEnabled: Boolean
        get() = isActive
        set(value) {
            isActive = value
        }

    /** Calls [method] on the Dart side of an engine of its own (the country switcher's). */
    fun invokeFlutterMethod(holder: app.flutterengine.FlutterEngineHolder, method: FlutterMethod) =
        holder.invokeMethod(method)

    /**
     * PublishSubjects keep no value: a subscriber only sees items emitted after it subscribes, so
     * subscribe before the emitting call runs.
     */
    val methodState: PublishSubject<InstanceHolder> = PublishSubject.create()

    /**
     * Read once at construction and replaced by the guest-mode fetch in onResume().
     */
    var remoteConfig = useCase.getRemoteConfig()
    val instanceChanges: PublishSubject<InstanceHolder> = PublishSubject.create()
    val disposablesA = CompositeDisposable()
    val disposablesB = CompositeDisposable()
    val disposablesC = CompositeDisposable()
    val disposablesD = CompositeDisposable()
    val disposablesE = CompositeDisposable()
    /**
     * Containers kept per key; onCleared disposes every one of them and then empties the map.
     */
    val disposablesByKey = HashMap<String, CompositeDisposable>()
    val stateChanges: PublishSubject<Boolean> = PublishSubject.create()
    val toggleChanges: PublishSubject<Boolean> = PublishSubject.create()
    val storeSelectionChanges: PublishSubject<StoreSelection> = PublishSubject.create()
    val containerEvents: PublishSubject<ContainerEvent> = PublishSubject.create()
    val instanceEvents: PublishSubject<InstanceHolder> = PublishSubject.create()
    val stringEvents: PublishSubject<String> = PublishSubject.create()
    /**
     * Read once at construction; afterwards only saveStoreSelection updates it, with what the use
     * case returns after storing.
     */
    var storeSelection = storeSelectionUseCase.getSelectedStore()
    /**
     * Starts as None; nothing in this class assigns it again.
     */
    var containerMode = ContainerMode.None
    val stringUpdates: PublishSubject<String> = PublishSubject.create()

    fun sendFlutterMessage(
        flutterBinding: EngineBindings,
        method: FlutterMethod,
        arguments: Any? = null,
        channel: ChannelNames = ChannelNames.FLUTTER_MAIN_CHANNEL,
        function: ((Any?) -> Unit)? = null,
        customFunc: PayDataFallback? = null
    ) {
        // The call is queued, not sent directly; with no channel given it goes to
        // FLUTTER_MAIN_CHANNEL, and function and customFunc travel with it unchanged.
        flutterChannels.enqueueCall(flutterBinding, method, arguments, channel, function, customFunc)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Only guest mode refreshes; otherwise the config read at construction stays.
        if (useCase.isGuestMode()) {
            // Keep the fetched remote config
            val remoteConfigSingle = SingleDoOnSuccess(useCase.refreshRemoteConfig()) { config: FlutterRemoteConfigBusinessModel ->
                remoteConfig = config
            }
            // ErrorIgnorer swallows a failed refresh, so remoteConfig keeps its previous value and
            // the error never reaches RxJava's global error handler.
            remoteConfigSingle.subscribeBy(onError = ErrorIgnorer).addTo(disposables)
        }
    }

    override fun onCleared() {
        // Queued Flutter calls are dropped first, then dispose() runs on every container, the keyed ones
        // included, and the map is emptied.
        flutterChannels.globalQueue.clear()
        // A disposed CompositeDisposable cannot be reused: anything added to it later is disposed
        // at once.
        disposablesA.dispose()
        disposablesB.dispose()
        disposablesC.dispose()
        disposablesByKey.values.forEach(CompositeDisposable::dispose)
        disposablesByKey.clear()
        disposablesD.dispose()
        disposablesE.dispose()
        super.onCleared()
    }

    fun loadVideoAutoPlay(flutterResult: MethodResult) {
        // firstElement answers the Flutter call with only the first setting emitted; if the source
        // completes without one, defaultIfEmpty answers PLAY_AUTO.
        val videoSetting = useCase.getVideoPlayBackSetting()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .firstElement()
            .defaultIfEmpty(VideoSetting.PLAY_AUTO)
        videoSetting.subscribeBy(onSuccess = VideoSettingResultCallback(flutterResult)).addTo(disposables)
    }

    val cartItemCount: PublishSubject<Int> = PublishSubject.create()
    /**
     * Each call adds another subscription to disposables and keeps the earlier ones, so calling it
     * twice leaves two subscriptions forwarding counts into cartItemCount.
     */
    fun observeCartItemCount(fromRemote: Boolean) {
        val disposable = cartBadgeUseCase
            .cartProductsCount
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe(
                { count: Int -> cartItemCount.onNext(count) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        disposable.addTo(disposables)
        // The fetch starts only after the subscription above is attached; fromRemote is passed
        // through unchanged.
        cartBadgeUseCase.fetchCartProducts(fromRemote)
    }

    val linkageStatus: PublishSubject<Boolean> = PublishSubject.create()
    fun observeLinkageChange() {
        // On an error from getAccountLinkage, ObservableOnErrorNext asks LinkageChangeFunction for
        // an observable to continue with, so the error itself does not reach the subscriber below.
        val linkageChanges = ObservableOnErrorNext(
            membershipUseCase.getAccountLinkage()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler),
            LinkageChangeFunction(this, 0)
        )
        // Only the isLinked flag of each AccountInfo is forwarded; other fields are dropped.
        val disposable = linkageChanges.subscribe({ info: AccountInfo ->
            linkageStatus.onNext(info.isLinked)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposable.addTo(disposables)
    }

    fun refreshAppToken(flutterResult: MethodResult) {
        val token = useCase.refreshAppToken()
            .doOnError(FlutterResultErrorCallback(2, flutterResult))
        token.subscribeBy(onError = ErrorIgnorer, onSuccess = TokenResultCallback(flutterResult)).addTo(disposables)
    }

    /** Stores an entry that the Dart side created, in the app's search-history form. */
    fun observeHistory(history: FlutterSearchHistory, result: MethodResult) = observeHistory(history.toSearchHistory(), result)

    fun observeHistory(history: OrderHistory, result: MethodResult) {
        // saveSearchHistory completes without a value, and toSingleDefault(Unit) turns that
        // completion into a success. HistorySuccessCallback therefore runs once on success, and
        // HistoryErrorCallback on failure.
        useCase.saveSearchHistory(history).toSingleDefault(Unit).subscribeBy(onError = HistoryErrorCallback(result), onSuccess = HistorySuccessCallback(result)).addTo(disposables)
    }

    /**
     * The id of the store that deep links opened from this container carry (DeepLinkHandler's
     * selectedStoreId): the store of the latest storeSelectionChanges, "" before any.
     */
    val deepLinkSetting: MutableStateFlow<String> = MutableStateFlow("")

    init {
        // Kotlin runs initializers top to bottom, so this block must stay below
        // storeSelectionChanges and disposablesA, which it uses. A selection with id "A12" sets
        // deepLinkSetting to "A12"; the StateFlow ignores a repeat of an equal value.
        storeSelectionChanges.subscribe { selection -> deepLinkSetting.value = selection.g1ImsStoreId6 }.addTo(disposablesA)
    }

    /**
     * Stores the store that the Dart side selected (saveStore) through the store selection use
     * case and publishes it; an empty id clears the selection.
     */
    fun saveStoreSelection(storeId: String, storeName: String, type: storeselection.StoreSelectionType?) {
        val selection = StoreSelection(storeId, storeName, type, null, System.currentTimeMillis())
        storeSelectionUseCase.setSelectedStore(selection)
        // Re-read after storing, so the field and subscribers get what the use case kept rather
        // than the object built above.
        storeSelection = storeSelectionUseCase.getSelectedStore()
        // Through the init subscription, this emission also updates deepLinkSetting.
        storeSelectionChanges.onNext(storeSelection)
    }

    /** Links the account with the linkage (memberId, sub) that the Dart side posts after a sign-in (postLinkageSuccess). */
    @Suppress("UNCHECKED_CAST")
    fun linkAccount(linkage: Map<*, *>): io.reactivex.rxjava3.core.Completable = webLoginUseCase.linkAccount(linkage as Map<Any?, Any?>)

    /** The membership withdrawal that the Dart side asks for (proceedWithdrawal). */
    fun withdraw(): io.reactivex.rxjava3.core.Completable = withdrawUseCase.withdraw()

    /** The stored store selection as the Dart side reads it (getStoreSelection). */
    fun storeSelectionMap(): Map<String, Any> {
        // Reads the use case directly, not the cached storeSelection field.
        val selection = storeSelectionUseCase.getSelectedStore()
        // A null name becomes "" and a null type becomes -1, so the map never holds null; with no
        // type selected, "type" is -1.
        return mapOf(
            "storeId" to selection.g1ImsStoreId6,
            "storeName" to (selection.storeDisplayName ?: ""),
            "type" to (selection.storeSelectionType?.rawValue ?: -1),
        )
    }
}
