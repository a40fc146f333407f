/*
 * Holds bindable text and flag fields for one store product, plus a pending product that the
 * lifecycle callback l moves into the product field at most once.
 */
package com.dorritor.ja.catalogue.screen.storeproduct

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableField
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.error.BaseErrorViewModel
import io.reactivex.Scheduler
import product.OrderStatusDetailCell
import product.StoreListProductUseCase
import app.store.product.StoreProductSku

class StoreListProductViewModel(
    val useCase: StoreListProductUseCase,
    firebaseAnalyticsManager: AnalyticsTracker2,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BaseErrorViewModel(useCase), DefaultLifecycleObserver {

    val name = ObservableField<String>("")
    val price = ObservableField<String>("")
    val size = ObservableField<String>("")
    val colour = ObservableField<String>("")
    val code = ObservableField<String>("")
    /**
     * Both loading and visible start as true until something sets them.
     */
    val loading = ObservableField<Boolean>(true)
    val visible = ObservableField<Boolean>(true)
    val product = ObservableField<StoreProductSku>()

    /**
     * Waits here until l runs; l copies it into product and then sets it to null, so a later l
     * call does not apply it again.
     */
    var pendingProduct: OrderStatusDetailCell? = null

    /**
     * Calls onCleared first; with no pending product, that is all that runs.
     */
    override fun l(owner: LifecycleOwner) {
        onCleared()

        pendingProduct?.let {
            product.set(it)
            pendingProduct = null
        }
    }
}
