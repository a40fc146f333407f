/*
 * A view model for a Flutter-hosted screen. Most public methods take a MethodChannel.Result and
 * answer it from a CatalogueUseCase, StoreSelectionUseCase or CartBadgeUseCase stream: success
 * carries the data or null, and error carries the exception's simple class name and message. Other
 * outcomes go out through PublishSubjects such as loadingState, cartBadgeCount, progressEvent and
 * closeEvent. The remoteConfig field is shared state, refreshed from the use case when changes are
 * observed and after a start-time fetch. Product, store, basket and badge requests each own a
 * CompositeDisposable that is cleared before a new subscription, while other work goes into the
 * inherited disposables; onCleared clears all of them before the base cleanup.
 */
package com.dorritor.ja.catalogue.screen.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.error.BaseErrorViewModel as BaseViewModel

import bridge.EngineBindings
import bridge.MethodChannelRouter

import callback.FlutterResultCallback

import cart.CartBadgeUseCase

import channel.ChannelMethod

import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel

import core.EmptyEvent

import domain.CatalogueUseCase
import domain.FlutterCommonCallback

import io.flutter.plugin.common.MethodChannel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Date

import membership.MembershipUseCase

import product.PdpUseCase

import io.reactivex.rxkotlin.addTo

import store.StoreSelection
import store.StoreType

import storeselection.StoreSelectionUseCase
import io.reactivex.subjects.PublishSubject

class FlutterCommonViewModel(
    val useCase: CatalogueUseCase,
    val membershipUseCase: MembershipUseCase,
    val cartBadgeUseCase: CartBadgeUseCase,
    val storeSelectionUseCase: StoreSelectionUseCase,
    val pdpUseCase: PdpUseCase,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler
): BaseViewModel(useCase), DefaultLifecycleObserver {

    /**
     * Calls reach this router through dispatchToChannel, and onCleared empties its handlers map.
     */
    val methodChannelRouter = MethodChannelRouter()

    val loadingState = PublishSubject.create<Boolean>()
    val cartBadgeCount = PublishSubject.create<Int>()
    /**
     * Read once at construction; observeChanges and the start-time fetch in b replace it by
     * calling getFlutterRemoteConfig again.
     */
    var remoteConfig: FlutterRemoteConfigBusinessModel? = useCase.getFlutterRemoteConfig()

    val closeEvent = PublishSubject.create<EmptyEvent>()

    /**
     * Each request kind has its own container, so clearing one cancels only that kind's earlier
     * subscription and leaves the others running.
     */
    val listDisposable = CompositeDisposable()
    val storeDisposable = CompositeDisposable()
    val basketDisposable = CompositeDisposable()

    val bannerEvent = PublishSubject.create<Boolean>()

    private val cartBadgeDisposable = CompositeDisposable()

    val progressEvent = PublishSubject.create<Boolean>()

    var currentRoute = ""

    fun fetchProductDetails(codes: List<String>?, flutterResult: MethodChannel.Result) {
        // Clearing first means only the subscription for the latest set of codes stays active.
        listDisposable.clear()
        ss.p_2(useCase.fetchProductDetails(codes))
            .subscribeBy(onNext = { flutterResult.success(it) })
            .addTo(listDisposable)
    }

    fun fetchBasketItems(flutterResult: MethodChannel.Result) {
        // Errors reach Flutter with the exception's simple class name as the code, its message,
        // and no details.
        useCase.fetchBasketItems()
            .i { flutterResult.error(it.javaClass.simpleName, it.message, null) }
            .subscribeBy(onSuccess = { flutterResult.success(it) })
            .addTo(disposables)
    }

    /**
     * Builds the store map from the saved selection. A null storeName becomes "", and a null type
     * becomes the string "null" because toString runs on the nullable rawValue.
     */
    fun buildStoreParams(): Map<String, Any?> {
        val selection = storeSelectionUseCase.getStoreSelection()
        return mapOf(
            "g1ImsStoreId6" to selection.storeId,
            "storeName" to (selection.storeName ?: ""),
            "type" to (selection.type?.rawValue).toString(),
            "updateTime" to selection.updateTime.toString(),
        )
    }

    fun dispatchToChannel(engineBindings: EngineBindings, method: ChannelMethod, result: Any?) {
        methodChannelRouter.dispatch(engineBindings, method, result)
    }

    fun refreshCartBadge(isRequestedByFlutter: Boolean) {
        // Dropping the previous badge subscription keeps repeated refreshes from stacking several
        // observers that all push into cartBadgeCount.
        cartBadgeDisposable.clear()
        cartBadgeUseCase.observeCartBadgeCount()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe { cartBadgeCount.c(it) }
            .addTo(cartBadgeDisposable)
        // The update is requested only after the observer is attached, so a count emitted for this
        // request already has a subscriber.
        cartBadgeUseCase.updateCartBadge(isRequestedByFlutter)
    }

    fun observeMembershipStatus() {
        // Each emitted membership status is reduced to its isLinked flag and pushed into
        // loadingState.
        rs.i0_2(
            membershipUseCase.observeMembershipStatus()
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler),
            ks.a_2.m_2(FlutterCommonCallback(this, 0))
        ).subscribe { loadingState.c(it.isLinked) }
            .addTo(disposables)
    }

    fun observeChanges() {
        // On success the config is re-read from the use case rather than taken from the emitted
        // value.
        rs.h0_2(useCase.observeChanges())
            .subscribeBy(onSuccess = { remoteConfig = useCase.getFlutterRemoteConfig() })
            .addTo(disposables)
    }

    fun updateProgress(isVisible: Boolean) {
        progressEvent.c(isVisible)
    }

    override fun b(owner: LifecycleOwner?) {
        // Fetches only when the use case asks for it. The empty onError swallows failures, so
        // remoteConfig keeps its previous value.
        if (useCase.shouldFetchOnStart()) {
            ss.h_2(useCase.fetchOnStart()) { remoteConfig = useCase.getFlutterRemoteConfig() }
                .subscribeBy(onError = {})
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        // The router handlers and the four request containers are cleared here, and
        // super.onCleared runs last.
        methodChannelRouter.handlers.clear()
        listDisposable.clear()
        storeDisposable.clear()
        basketDisposable.clear()
        cartBadgeDisposable.clear()
        super.onCleared()
    }

    fun fetchFlagSettings(flutterResult: MethodChannel.Result) {
        // Success answers with null, so Flutter learns only that the fetch finished.
        useCase.fetchFlagSettings()
            .i { flutterResult.error(it.javaClass.simpleName, it.message, null) }
            .subscribeBy(onSuccess = { flutterResult.success(null) })
            .addTo(disposables)
    }

    fun fetchStockStatus(brand: String?, productCode: String?, flutterResult: MethodChannel.Result) {
        // Success replies null and carries no stock data back.
        ns.n_2(
            useCase.fetchStockStatus(brand, productCode)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler),
            ks.a_2.m_2(FlutterResultCallback(flutterResult, 2))
        ).subscribe { flutterResult.success(null) }
            .addTo(disposables)
    }

    fun saveStoreSelection(storeId: String?, storeName: String?, type: StoreType?) {
        // A missing type defaults to APP_RECOMMENDED, and the timestamp is the current time in
        // epoch milliseconds.
        val storeSelection = StoreSelection(
            storeId,
            storeName,
            type ?: StoreType.APP_RECOMMENDED,
            null,
            Date().time
        )
        storeSelectionUseCase.saveStoreSelection(storeSelection)
    }

    fun fetchStoreInventory(productCode: String?, isEnabled: Boolean, keyword: String?, zone: String?, flutterResult: MethodChannel.Result) {
        // Clears any earlier inventory request, so only the newest one can reply.
        storeDisposable.clear()
        useCase.fetchStoreInventory(productCode, keyword, zone, isEnabled)
            .subscribeBy(
                onError = { flutterResult.error(it.javaClass.simpleName, it.message, null) },
                onComplete = { flutterResult.success(null) }
            )
            .addTo(storeDisposable)
    }

    fun fetchBasketTotals(productCode: List<String>?, flutterResult: MethodChannel.Result) {
        // As with inventory, the previous totals request is dropped first, and completion replies
        // null.
        basketDisposable.clear()
        useCase.fetchBasketTotals(productCode)
            .subscribeBy(
                onError = { flutterResult.error(it.javaClass.simpleName, it.message, null) },
                onComplete = { flutterResult.success(null) }
            )
            .addTo(basketDisposable)
    }

    fun fetchCartCount(flutterResult: MethodChannel.Result) {
        useCase.fetchCartCount()
            .i { flutterResult.error(it.javaClass.simpleName, it.message, null) }
            .subscribeBy(onSuccess = { flutterResult.success(it) })
            .addTo(disposables)
    }

    fun submitLink(url: String, value: String) {
        // Completion emits closeEvent on the observe scheduler. The empty onError ignores
        // failures, so no close is signalled.
        useCase.submitLink(url, value)
            .observeOn(observeOnScheduler)
            .subscribeBy(onError = {}, onComplete = { closeEvent.c(EmptyEvent) })
            .addTo(disposables)
    }

}
