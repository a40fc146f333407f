package com.dorritor.ja.catalogue.screen.common

import account.AccountInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge.ChannelCallQueue
import app.bridge.EngineBindings
import cart.CartView
import com.quamenix.data.preferences.entity.VideoSetting
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import app.config.InstanceHolder
import app.error.BaseErrorViewModel
import app.productlist2.FilterStore
import app.flutter2.PayDataFallback
import flutterchannel.ChannelNames
import flutterchannel.FlutterMethod
import flutterdata.ContainerEvent
import app.account.presenter.FlutterDataSource
import flutterdata.FlutterResultErrorCallback
import flutterdata.HistoryErrorCallback
import flutterdata.HistorySuccessCallback
import flutterdata.LinkageChangeFunction
import flutterdata.TokenResultCallback
import flutterdata.VideoSettingResultCallback
import app.filter.section.OrderHistory
import app.home2.HomeView
import app.home4.HomeContract
import app.account.settings.AccountSettings
import mode.ContainerMode
import notification.NotificationUseCase
import app.order.status.OrderStatusContract
import app.prefs.ReactivePreferences
import app.prefs.UserSettings
import result.MethodResult
import app.startup.AppViewContract
import storeselection.StoreSelection
import app.store.ConsentView
import app.webauth.WebAccountUseCase
import app.loginweb.LoginContract
import app.consent.WithdrawUseCase

/**
 * Serves Flutter method calls from the injected use cases. Most subscriptions here go to the
 * inherited disposables, not the A–E containers handled in onCleared.
 */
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
    private val accountPreferences: UserSettings,
    private val commonPreferencesDataManager: ReactivePreferences,
    private val startUseCase: AppViewContract,
    private val webLoginUseCase: LoginContract,
    private val webBrowserUseCase: WebAccountUseCase,
    private val observeOnScheduler: es.q_2,
    private val subscribeOnScheduler: es.q_2
) : BaseErrorViewModel(useCase), DefaultLifecycleObserver {


    var isActive = true
    val flutterChannels = ChannelCallQueue()

    val methodState: bt.b_2<InstanceHolder> = bt.b_2.create()

    /**
     * Read once at construction and replaced by the guest-mode fetch in c().
     */
    var remoteConfig = useCase.getRemoteConfig()
    val instanceChanges: bt.b_2<InstanceHolder> = bt.b_2.create()
    val disposablesA = fs.a_2()
    val disposablesB = fs.a_2()
    val disposablesC = fs.a_2()
    val disposablesD = fs.a_2()
    val disposablesE = fs.a_2()
    val disposablesByKey = HashMap<String, fs.a_2>()
    val stateChanges: bt.b_2<Boolean> = bt.b_2.create()
    val toggleChanges: bt.b_2<Boolean> = bt.b_2.create()
    val storeSelectionChanges: bt.b_2<StoreSelection> = bt.b_2.create()
    val containerEvents: bt.b_2<ContainerEvent> = bt.b_2.create()
    val instanceEvents: bt.b_2<InstanceHolder> = bt.b_2.create()
    val stringEvents: bt.b_2<String> = bt.b_2.create()
    var storeSelection = storeSelectionUseCase.getSelection()
    var containerMode = ContainerMode.None
    val stringUpdates: bt.b_2<String> = bt.b_2.create()

    fun sendFlutterMessage(
        engineBindings: EngineBindings,
        method: FlutterMethod,
        param: Any? = null,
        channel: ChannelNames = ChannelNames.FLUTTER_MAIN_CHANNEL,
        function: ((Any?) -> Unit)? = null,
        customFunc: PayDataFallback? = null
    ) {
        // Calls are queued, not sent at once; the global queue is cleared in onCleared, dropping
        // anything still pending.
        flutterChannels.enqueueCall(engineBindings, method, param, channel, function, customFunc)
    }

    override fun c(owner: LifecycleOwner) {
        // Only guest mode refetches. A failure goes to ErrorIgnorer, so remoteConfig keeps the
        // value it already held.
        if (useCase.isGuestMode()) {
            // Keep the fetched remote config
            val remoteConfigSingle = qs.g(useCase.fetchMemberInfo()) { config: FlutterRemoteConfigBusinessModel ->
                remoteConfig = config
            }
            ws.a_2.b(ws.f_2.h(remoteConfigSingle, ErrorIgnorer, null, 2), disposables)
        }
    }

    override fun onCleared() {
        // Queued Flutter calls are dropped first, then d() runs on every container, the keyed ones
        // included, and the map is emptied.
        flutterChannels.globalQueue.clear()
        disposablesA.d()
        disposablesB.d()
        disposablesC.d()
        disposablesByKey.values.forEach(fs.a_2::d)
        disposablesByKey.clear()
        disposablesD.d()
        disposablesE.d()
        super.onCleared()
    }

    /**
     * The setting goes back to Flutter through VideoSettingResultCallback.
     */
    fun loadVideoAutoPlay(flutterResult: MethodResult) {
        val videoSetting = useCase.getVideoPlayBackSetting()
            .q(observeOnScheduler)
            .v(subscribeOnScheduler)
            .k()
            .j(VideoSetting.PLAY_AUTO)
        ws.a_2.b(ws.f_2.h(videoSetting, null, VideoSettingResultCallback(flutterResult), 1), disposables)
    }

    val cartItemCount: bt.b_2<Int> = bt.b_2.create()
    /**
     * Subscribes before fetching so the count the fetch produces reaches cartItemCount. Each call
     * adds one more subscription.
     */
    fun observeCartItemCount(fromRemote: Boolean) {
        val disposable = cartBadgeUseCase
            .cartProductsCount
            .q(observeOnScheduler)
            .v(subscribeOnScheduler)
            .t(
                { count: Int -> cartItemCount.g(count) },
                `is`.a_2.e,
                `is`.a_2.c
            )
        ws.a_2.b(disposable, disposables)
        cartBadgeUseCase.fetchCartProducts(fromRemote = fromRemote)
    }

    val linkageStatus: bt.b_2<Boolean> = bt.b_2.create()
    fun observeLinkageChange() {
        // Each linkage value passes through LinkageChangeFunction before subscription; only its
        // isLinked flag is published.
        val linkageChanges = ps.k0_2(
            membershipUseCase.accountLinkage
                .q(observeOnScheduler)
                .v(subscribeOnScheduler),
            `is`.a_2.m_2(LinkageChangeFunction(this, 0))
        )
        val disposable = linkageChanges.t({ info: AccountInfo ->
            linkageStatus.g(info.isLinked)
        }, `is`.a_2.e, `is`.a_2.c)
        ws.a_2.b(disposable, disposables)
    }

    fun refreshAppToken(flutterResult: MethodResult) {
        val token = useCase.refreshAppToken()
            .i(FlutterResultErrorCallback(2, flutterResult))
        ws.a_2.b(ws.f_2.h(token, null, TokenResultCallback(flutterResult), 1), disposables)
    }

    fun observeHistory(history: OrderHistory, result: MethodResult) {
        // Failure and success both answer result through their callbacks.
        ws.a_2.b(
            ws.f_2.d(useCase.observeAddress(history), HistoryErrorCallback(result), HistorySuccessCallback(result)),
            disposables
        )
    }
}
