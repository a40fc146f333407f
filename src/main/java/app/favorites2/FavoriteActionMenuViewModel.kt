/*
 * Holds the favorites action menu's state: a list of product rows, a subject that emits that list,
 * and a bindable message and color pair that applyStatus sets from one of five preset statuses.
 * Tap tracking is passed on to the analytics sink.
 */
package app.favorites2

import analytics.BelnolixSink
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import app.error.BaseErrorViewModel
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.subjects.PublishSubject

class FavoriteActionMenuViewModel(
    val useCase: FavoriteProductUseCase,
    private val belnolixDataCollectionManager: BelnolixSink
) : BaseErrorViewModel(useCase) {

    /**
     * Filled by ActionMenuItemsUpdater, which clears it and adds the new rows before emitting it.
     */
    val items: ArrayList<FavoriteProductItem> = arrayListOf()
    val itemsSubject: PublishSubject<ArrayList<FavoriteProductItem>> = PublishSubject.create()

    /**
     * Starts with the same message and color as the EMPTY status, so the menu shows the empty text
     * before any status is applied.
     */
    val messageResId = ObservableField(R.string.wishlist_action_menu_empty_item)
    val colorResId = ObservableField(R.color.tertiary_gray_500)

    enum class ActionMenuStatus(@StringRes val message: Int, @ColorRes val color: Int) {
        ADD_SUCCESSFULLY(R.string.text_added_wishlist, R.color.secondary_teal),
        HAS_BEEN_ADDED(R.string.text_item_already_added, R.color.tertiary_gray_500),
        DELETE_FAILED(R.string.text_error_failed_remove_wishlist, R.color.error_red),
        ALL_ITEM_DELETED(R.string.text_all_removed, R.color.tertiary_gray_500),
        EMPTY(R.string.wishlist_action_menu_empty_item, R.color.tertiary_gray_500)
    }

    /**
     * Sets both fields, so the message and its color change together.
     */
    fun applyStatus(status: ActionMenuStatus) {
        messageResId.set(status.message)
        colorResId.set(status.color)
    }

    /** Sends a tracking event for a tap in the action menu's cells. */
    fun sendTrackingEvent(url: String, event: String?, itemId: String?) {
        belnolixDataCollectionManager.send(url, event, itemId)
    }
}
