package store

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import events.ClickEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * State of the pickup-store change sheet, shared with the fragment that opens it: the store the
 * order was for and the newly chosen one, the sheet's two button streams, and the signal that an
 * item was added to the cart of the new store.
 */
class PickupStoreViewModel @Inject constructor() : ViewModel() {
    val prevStoreName = ObservableField("")
    val storeName = ObservableField("")

    /** Taps on the sheet's cancel button. */
    val close: PublishSubject<ClickEvent> = PublishSubject.create()

    /** Taps on the button that goes on to the store cart's order review. */
    val openStoreCart: PublishSubject<ClickEvent> = PublishSubject.create()

    /** Sent when an item has been added to the new store's cart. */
    val openCartAdded: PublishSubject<ClickEvent> = PublishSubject.create()
}
