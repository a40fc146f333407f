/*
 * Binds one order-status row in a Groupie list. bind reads the
 * OrderHistoryDetailProductItemContent, rebuilds a notched progress bar, and fills the title,
 * joined detail text, status message and image. It also shows or hides buttons from the item's
 * closed and active flags. Each clickable view gets a new listener holding this cell, so a tap
 * reports the item bound last. PickupDetailButtonParameters is the value the pickup button hands
 * to the view model.
 */
package app.order.status2

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.ja.catalogue.ext.setVisibleOrGone
import com.dorritor.kr.catalogue.R
import common.FeatureFlagsEnabled
import app.binding.CellNormalOrderBinding
import app.binding.CellStatusBarNotchBinding
import app.ui.listener.ClickListener
import com.xwray.groupie.databinding.BindableItem as BaseBindingItem
import app.order.status.OrderStatusViewModel

class OrderStatusCellItem(
    val viewModel: OrderStatusViewModel,
    val item: OrderHistoryDetailProductItemContent,
) : BaseBindingItem<CellNormalOrderBinding>() {
    /**
     * Emitted on openPickupDetailRelay when the pickup button is tapped; the listener turns null
     * item fields into empty strings before building it.
     */
    class PickupDetailButtonParameters(
        val orderNumber: String,
        val pickupWindow: String,
        val pickupStoreName: String,
        val quantity: String,
    ) {
        /**
         * These are not constructor parameters: init sets both to the empty string, so every
         * instance holds "" in them.
         */
        val pickupStoreId: String
        val pickupCounterLocation: String

        init {
            this.pickupStoreId = ""
            this.pickupCounterLocation = ""
        }

        /**
         * Compares all six fields in turn; since the two init fields are always empty, instances
         * are equal exactly when order number, window, store name and quantity match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is OrderStatusCellItem.PickupDetailButtonParameters) {
                return false
            }

            if (orderNumber != other.orderNumber) {
                return false
            }
            if (pickupWindow != other.pickupWindow) {
                return false
            }
            if (pickupStoreName != other.pickupStoreName) {
                return false
            }
            if (pickupStoreId != other.pickupStoreId) {
                return false
            }
            if (quantity != other.quantity) {
                return false
            }
            if (pickupCounterLocation != other.pickupCounterLocation) {
                return false
            }
            return true
        }

        /**
         * Mixes the fields with factor 31 in the same order equals checks them, so equal instances
         * give equal hashes.
         */
        override fun hashCode(): Int {
            var result: Int = orderNumber.hashCode()
            result = 31 * result + pickupWindow.hashCode()
            result = 31 * result + pickupStoreName.hashCode()
            result = 31 * result + pickupStoreId.hashCode()
            result = 31 * result + quantity.hashCode()
            result = 31 * result + pickupCounterLocation.hashCode()
            return result
        }

        override fun toString(): String {
            return "PickupDetailButtonParameters(orderNumber=" + orderNumber + ", pickupWindow=" + pickupWindow + ", pickupStoreName=" + pickupStoreName + ", pickupStoreId=" + pickupStoreId + ", quantity=" + quantity + ", pickupCounterLocation=" + pickupCounterLocation + ")"
        }

    }

    /**
     * Groupie inflates this layout, so it must be the one CellNormalOrderBinding is generated for.
     */
    override fun getLayout(): Int {
        return R.layout.cell_normal_order
    }

    override fun bind(viewBinding: CellNormalOrderBinding, position: Int) {
        // Both flags are read once from the item; isActive holds the negation of item.isActive, so
        // "!(isClosed || isActive)" below is true only for an item that is not closed and whose
        // isActive is true.
        val isClosed: Boolean
        val isActive: Boolean

        this.item.also {
            isClosed = it.isClosed
            isActive = !it.isActive
        }

        val viewContainer: LinearLayout = viewBinding.statusBar
        // For example, closed false, item.isActive true and showStatusBar true shows the bar; any
        // closed item hides it.
        val shippingStatusVisible = !(isClosed || isActive) && this.item.showStatusBar
        viewContainer.setVisibleOrGone(shippingStatusVisible)
        // Notches are rebuilt whenever showStatusBar is set, even when the check above hides the
        // bar.
        if (this.item.showStatusBar) {
            val statusBar = viewBinding.statusBar
            // A recycled view keeps the notches of an earlier bind, so they are cleared before new
            // ones are added.
            statusBar.removeAllViews()

            // Pickup gets four steps; shipping gets three when the view model's flags are
            // FeatureFlagsEnabled and four otherwise; a null delivery type gives no notches.
            val labels = when (this.item.deliveryType) {
                DeliveryType.PICKUP ->
                    listOf(
                        R.string.text_order_status_bar_store_pickup_status_01,
                        R.string.text_order_status_bar_store_pickup_status_02,
                        R.string.text_order_status_bar_store_pickup_status_03,
                        R.string.text_order_status_bar_store_pickup_status_04,
                    )

                DeliveryType.SHIP, DeliveryType.SHIP_US -> {
                    if (viewModel.featureFlags is FeatureFlagsEnabled) {
                        listOf(
                            R.string.text_order_status_bar_shippng_status_01,
                            R.string.text_order_status_bar_shippng_status_02,
                            R.string.text_order_status_bar_shippng_status_03,
                        )
                    } else {
                        listOf(
                            R.string.text_order_status_bar_shippng_status_01,
                            R.string.text_order_status_bar_shippng_status_02,
                            R.string.text_order_status_bar_shippng_status_03,
                            R.string.text_order_status_bar_shippng_status_04,
                        )
                    }
                }

                null -> emptyList()
            }
            // Each label becomes one notch, inflated without attaching and then added in order; a
            // single label is both first and last.
            for ((index, labelId) in labels.withIndex()) {
                val cellView = LayoutInflater.from(viewBinding.root.context)
                    .inflate(R.layout.cell_status_bar_notch, statusBar, false)
                val notchBinding = CellStatusBarNotchBinding.bind(cellView)

                notchBinding.setItemFirst(index == 0)
                notchBinding.setItemLast(index == labels.size - 1)
                // Notches before statusStep are filled: statusStep 2 on four labels fills notches
                // 0 and 1, 0 fills none, and any value at or above the label count fills all.
                notchBinding.setItemFilled(index < this.item.statusStep)
                notchBinding.setItemLabel(labelId)
                statusBar.addView(cellView)
            }
        }
        // Collects the non-empty texts in header, detail, note order; only the header may be null.
        val itemTextList = buildList<String> {
            val orderAttentionText = item.headerText
            if (orderAttentionText.isNotNullOrEmpty()) {
                add(orderAttentionText!!)
            }
            val deliveryHeaderText = item.detailText
            if (deliveryHeaderText.isNotEmpty()) {
                add(deliveryHeaderText)
            }
            val orderNoticeText = item.noteText
            if (orderNoticeText.isNotEmpty()) {
                add(orderNoticeText)
            }
        }
        // Header "A", empty detail and note "C" give "A\nC"; with nothing collected the result is
        // empty and the detail view is hidden.
        val textViewContent = itemTextList.joinToString("\n")
        // Same open-and-active test as the status bar, without the showStatusBar condition.
        val showContentControl = !(isClosed || isActive)
        val titleTextView: TextView = viewBinding.orderTitle
        item.also {
            titleTextView.text = it.title
            val contentTextView = viewBinding.detailMessage
            val contentHasText = textViewContent.isNotEmpty()
            contentTextView.setVisibleOrGone(contentHasText)
            contentTextView.setText(textViewContent)
            val statusMessageTextView = viewBinding.statusMessage
            statusMessageTextView.setText(it.statusMessage)
            statusMessageTextView.setVisibleOrGone(showContentControl)
            val orderDivider = viewBinding.orderDivider
            orderDivider.setVisibleOrGone(showContentControl)
            val returnButton = viewBinding.orderReturnDetailButton
            // Shown only for closed items, the reverse of the status message and divider.
            returnButton.setVisibleOrGone(isClosed)
            val membershipButton = viewBinding.orderOpenMembershipButton
            membershipButton.setVisibleOrGone(it.showMembershipButton)
            val pickupButton = viewBinding.showPickupDetailButton
            pickupButton.setVisibleOrGone(it.showPickupButton)
            val itemImageView = viewBinding.orderImage
            val itemImageUrl = it.imageUrl
            itemImageView.loadImageWithDefaults(
                url = itemImageUrl,
                fallbackResId = R.drawable.ic_message_noimage
            )
            // Flag 2 falls into the listener's default branch, which logs a message click and
            // opens the item's web link.
            viewBinding.orderContainer.setOnClickListener(
                OrderStatusClickListener(
                    viewModel,
                    this,
                    2
                )
            )
            returnButton.setOnClickListener(
                OrderStatusClickListener(
                    viewModel,
                    this,
                    1
                )
            )
            membershipButton.setOnClickListener(
                ClickListener(
                    viewModel,
                    18
                )
            )
            // The two-argument constructor sets flag 0, the pickup-detail branch.
            pickupButton.setOnClickListener(
                OrderStatusClickListener(
                    this,
                    viewModel
                )
            )
        }
    }
}
