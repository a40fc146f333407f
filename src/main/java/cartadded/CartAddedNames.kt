package cartadded

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.cart.CartItem
import app.catalogue.CatalogueItemsHandler
import app.catalogue.CatalogueUseCase
import app.catalogue.CatalogueViewModel
import app.catalogue.LoadingVisibilityObserver
import app.config.InstanceHolder
import app.filter.model.ProductListBusinessModel
import app.navigation.Navigator
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/*
 * The add-to-cart dialog's state and streams, under the names that CartAddedDialog uses for the
 * fields of CatalogueViewModel.
 */

/** The subtotal, total and number of the products added, with their currency. */
val CatalogueViewModel.itemSize: ObservableFloat get() = ratioField
val CatalogueViewModel.itemTotal: ObservableFloat get() = ratioFieldTwo
val CatalogueViewModel.itemCount: ObservableInt get() = countField
val CatalogueViewModel.currency: ObservableField<String> get() = searchText

/** Whether alterations were ordered, and their total. */
val CatalogueViewModel.hasAlteration: ObservableBoolean get() = flagField
val CatalogueViewModel.alterationNightTotal: ObservableFloat get() = ratioFieldThree

/** Taps on the dialog's buttons: the cart, close, and the flower purchase notes. */
val CatalogueViewModel.openCart: PublishSubject<InstanceHolder> get() = firstSubject
val CatalogueViewModel.closeDialog: PublishSubject<InstanceHolder> get() = secondSubject
val CatalogueViewModel.openAboutFlower: PublishSubject<InstanceHolder> get() = thirdSubject

/** The flower notes are ready to show (LoadingVisibilityObserver emits it). */
val CatalogueViewModel.updateFlowerPrice: PublishSubject<InstanceHolder> get() = retrySubject

/** The frequently bought products arrived (CatalogueItemsHandler emits it). */
val CatalogueViewModel.updateFrequentlyBought: PublishSubject<InstanceHolder> get() = refreshSubject

/** A product's favourite button: its product id and price group. */
val CatalogueViewModel.showFavoriteSelection: PublishSubject<Pair<String, String>> get() = pairSubject

/** A tap on a frequently bought product. */
val CatalogueViewModel.frequentlyBoughtItemsList: PublishSubject<CartItem> get() = itemSubject

/** Takes the frequently bought products of the added product. */
fun CatalogueViewModel.onFrequentlyBoughtLoaded(productList: Any?) {
    (productList as? ProductListBusinessModel)?.let { CatalogueItemsHandler(this).invoke(it) }
}

/** Takes the flower dialog's state: once it is not loading, the flower notes show. */
fun CatalogueViewModel.onFlowerCartDialogLoaded(isLoading: Boolean) = LoadingVisibilityObserver(this).invoke(isLoading)

/** The flower dialog's loading state. */
fun CatalogueUseCase.getFlowerCartDialog(): Observable<Boolean> = observeBooleanFlag()

/** The products bought together with itemId; no id asks for none. */
@Suppress("UNCHECKED_CAST")
fun CatalogueUseCase.frequentlyBought(itemId: String?): Observable<Any> = observeProducts(itemId ?: "") as Observable<Any>

/** The label of a product's tap in the analytics: its product id. */
val CartItem.trackingLabel: String get() = productId.orEmpty()

/** The product's representative (l2) id. */
val CartItem.rpProductId: String? get() = l2Id

/** Opens the product page of productId; the page picks the representative colour itself. */
fun Navigator.openPdpSimple(productId: String, rpProductId: String?) = openPdpSimple(productId = productId)

/**
 * The taps delivered after the ripple (R.integer.delay_ripple) has played, on the main thread, as
 * the dialog's other buttons are.
 */
fun <T : Any> Observable<T>.observeLifecycle(resources: Resources): Observable<T> =
    delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
