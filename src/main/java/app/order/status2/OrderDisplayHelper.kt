/*
 * Abstract base for helpers that test whether they handle an order status item and build its
 * display content, with shared companion functions for the text those helpers need. The companion
 * maps an order's method type to a delivery type, and that type then picks the progress step for a
 * given status and sub-status. The date and time formatters take timestamps in seconds and
 * multiply them by 1000. They render in the locale from primaryLocale and the zone from
 * RegionTimeZone. Each text builder returns an empty string when a needed input is null, so no
 * labelled line is produced.
 */
package app.order.status2

import android.content.Context
import app.config.AppStateBase
import app.config.AppUtils
import app.config.CountryCode
import app.config.StoreConfig
import com.dorritor.ja.catalogue.ext.RegionTimeZone
import com.dorritor.ja.catalogue.ext.primaryLocale
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.ja.catalogue.screen.order.businessmodel.DeliveryUserSelectedDateTime
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderMethodType
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatus
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderSubStatus
import com.dorritor.ja.catalogue.screen.order.businessmodel.UnattendedDeliveryLocation
import com.dorritor.ja.catalogue.view.widget.PriceView
import com.dorritor.kr.catalogue.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each subclass pairs a test of whether it handles a model with a builder that turns that model
 * into OrderStatusContent.
 */
abstract class OrderDisplayHelper {
    abstract fun isAvailable(model: OrderStatusItemBusinessModel): Boolean
    abstract fun createContent(model: OrderStatusItemBusinessModel, context: Context, featureFlagsConfiguration: AppStateBase): OrderStatusContent

    companion object {
        /**
         * Branches are tried top to bottom and the first match wins, giving a step from 1 to 4, -1
         * for a sub-status that does not fit the delivery type, or 0 for anything unlisted. For
         * example, SHIPMENT_CONFIRMED with ARRIVE_WAIT gives 2 for PICKUP but -1 for SHIP. A null
         * delivery type fails every PICKUP test and behaves like a shipped order here, except in
         * the SHIP/SHIP_US check on DELIVERY_COMPLETED.
         */
        fun getProgressStep(model: OrderStatusItemBusinessModel, featureFlagsConfiguration: AppStateBase): Int {
            val deliveryType = getDeliveryType(model, featureFlagsConfiguration)

            return when {
                model.status == OrderStatus.PROVISIONAL_ORDER -> 1
                model.status == OrderStatus.PROVISIONAL_ORDER_CANCEL -> 1
                model.status == OrderStatus.ORDER_ACCEPTANCE -> 1
                model.status == OrderStatus.ORDER_PENDING -> 1
                model.status == OrderStatus.ORDER_CONFIRMATION -> 1
                // A pickup order already counts as step 2 while shipment is pending; shipped or
                // unknown types stay at 1.
                model.status == OrderStatus.SHIPMENT_PENDING -> if (deliveryType == DeliveryType.PICKUP) 2 else 1
                model.status == OrderStatus.SHIPMENT_ORDER_WAIT -> 2
                model.status == OrderStatus.SHIPMENT_ORDERED -> 2
                model.status == OrderStatus.SHIPMENT_CONFIRMED && model.orderSubStatus == OrderSubStatus.NONE -> if (deliveryType == DeliveryType.PICKUP) 2 else 3
                model.status == OrderStatus.SHIPMENT_CONFIRMED && model.orderSubStatus == OrderSubStatus.ARRIVE_WAIT -> if (deliveryType == DeliveryType.PICKUP) 2 else -1
                model.status == OrderStatus.SHIPMENT_CONFIRMED && model.orderSubStatus == OrderSubStatus.RECEIVABLE -> if (deliveryType == DeliveryType.PICKUP) 3 else -1
                model.status == OrderStatus.SHIPMENT_CONFIRMED && model.orderSubStatus == OrderSubStatus.PARTLY_RECEIVED_COMPLETE -> if (deliveryType == DeliveryType.PICKUP) 3 else -1
                // Completed delivery with no sub-status reaches step 4 only for shipped types;
                // PICKUP or null gives -1. Pickup orders reach 4 only through RECEIVED_COMPLETE on
                // the next branch.
                model.status == OrderStatus.DELIVERY_COMPLETED && model.orderSubStatus == OrderSubStatus.NONE -> if (deliveryType == DeliveryType.SHIP || deliveryType == DeliveryType.SHIP_US) 4 else -1
                model.status == OrderStatus.DELIVERY_COMPLETED && model.orderSubStatus == OrderSubStatus.RECEIVED_COMPLETE -> if (deliveryType == DeliveryType.PICKUP) 4 else -1
                else -> 0
            }
        }

        /**
         * HOME splits on the language switch flag: enabled gives SHIP, disabled gives SHIP_US. Any
         * method type not listed yields null.
         */
        fun getDeliveryType(model: OrderStatusItemBusinessModel, featureFlagsConfiguration: AppStateBase): DeliveryType? {
            return when (model.methodType) {
                OrderMethodType.HOME -> if (featureFlagsConfiguration.isLanguageSwitchEnabled()) DeliveryType.SHIP else DeliveryType.SHIP_US
                OrderMethodType.MAIL -> DeliveryType.SHIP
                OrderMethodType.CVS -> DeliveryType.PICKUP
                OrderMethodType.STORE -> DeliveryType.PICKUP
                OrderMethodType.EU_PUDO -> DeliveryType.PICKUP
                else -> null
            }
        }

        /**
         * A seconds value such as 1_000 becomes 1_000_000 ms. The pattern comes from a string
         * resource, so each localized resource can change the layout. A new formatter is built on
         * every call.
         */
        fun formatDate(date: Long, context: Context): String {
            val locale = primaryLocale(context)
            val formatter = SimpleDateFormat(context.getString(R.string.text_app_date_format), locale)
            formatter.timeZone = RegionTimeZone.currentTimeZone()
            return formatter.format(Date(date * 1000))
        }

        /**
         * Null gives "". The Long goes straight to format(Object), which DateFormat accepts as a
         * Number of milliseconds after the same seconds-to-ms scaling.
         */
        fun formatDateTime(dateTime: Long?, context: Context): String {
            return if (dateTime != null) {
                val locale = primaryLocale(context)
                val formatter = SimpleDateFormat(context.getString(R.string.text_app_date_time_format), locale)
                formatter.timeZone = RegionTimeZone.currentTimeZone()
                formatter.format(dateTime * 1000)
            } else {
                ""
            }
        }

        /**
         * The regional zone is set here too, so the hour agrees with the date that formatDate
         * prints for the same timestamp.
         */
        fun formatTime(date: Long, context: Context): String {
            val locale = primaryLocale(context)
            // "HH" prints hours 00 to 23, so 13:05 shows as 13:05.
            val formatter = SimpleDateFormat("HH:mm", locale)
            formatter.timeZone = RegionTimeZone.currentTimeZone()
            return formatter.format(Date(date * 1000))
        }

        /**
         * Both dates must be present, or the result is "". The scheduled date fills the template's
         * first slot and the delivery date fills the second.
         */
        fun getDeliveryDateText(deliveryDate: Long?, scheduledDate: Long?, context: Context): String {
            return if (deliveryDate != null && scheduledDate != null)
                "${context.getString(R.string.text_deliverydate)}: ${context.getString(R.string.text_delivery_planning_date, formatDate(scheduledDate, context), formatDate(deliveryDate, context))}"
            else
                ""
        }

        /**
         * All three inputs must be non-null, or the result is "". NONE passes scheduleTime as the
         * delivery date and scheduleDate as the scheduled date, so scheduleDate is printed first.
         * DATE shows only the day of scheduleTime. TIME shows the day of scheduleTime and then a
         * range from its time to the time of scheduleDate. DATETIME fills the two-slot date
         * template with a time and a full date-time.
         */
        fun getDeliveryScheduleText(scheduleTime: Long?, scheduleDate: Long?, dateTime: DeliveryUserSelectedDateTime?, context: Context): String =
            if (scheduleDate != null && scheduleTime != null && dateTime != null)
                when (dateTime) {
                    DeliveryUserSelectedDateTime.NONE -> getDeliveryDateText(scheduleTime, scheduleDate, context)
                    DeliveryUserSelectedDateTime.DATE -> "${context.getString(R.string.text_deliverydate)}: ${formatDate(scheduleTime, context)}"
                    DeliveryUserSelectedDateTime.TIME -> "${context.getString(R.string.text_deliverydate)}: ${context.getString(R.string.text_delivery_planning_time_and_date_range, formatDate(scheduleTime, context), formatTime(scheduleTime, context), formatTime(scheduleDate, context))}"
                    DeliveryUserSelectedDateTime.DATETIME -> "${context.getString(R.string.text_deliverydate)}: ${context.getString(R.string.text_delivery_planning_date, formatTime(scheduleDate, context), formatDateTime(scheduleTime, context))}"
                }
            else
                ""

        /**
         * The configured search hint string is used as the format pattern, with the order number
         * as its only argument.
         */
        fun formatOrderNumber(orderNum: String, featureFlagsConfiguration: AppStateBase): String =
                String.format(featureFlagsConfiguration.getSearchHint(), orderNum)

        /**
         * The configured store URL format is used the same way, so the order number lands wherever
         * that pattern puts its placeholder.
         */
        fun formatOrderNumberLink(orderNum: String, featureFlagsConfiguration: AppStateBase): String =
                String.format(featureFlagsConfiguration.getOnlineStoreUrlFormat(), orderNum)

        /**
         * The total is narrowed to Float because formatPrice takes that type. The currency code
         * and resources decide the symbol and layout.
         */
        fun getTotalPriceText(totalPrice: Double, currencyCode: String, context: Context): String {
            val label = context.getString(R.string.text_app_order_total)
            val totalPriceText = PriceView.CurrencyFormat.formatPrice(currencyCode, context.resources, totalPrice.toFloat())
            return "$label: $totalPriceText"
        }

        /**
         * A null quantity gives ""; zero still prints as ": 0".
         */
        fun getQuantityText(quantity: Int?, context: Context): String =
            if (quantity != null)
                "${context.getString(R.string.text_app_order_quantity)}: $quantity"
            else
                ""

        /**
         * The due date is in seconds and is shown with formatDate; null gives "".
         */
        fun getPickupDueText(pickupDueDate: Long?, context: Context): String =
            if (pickupDueDate != null)
                "${context.getString(R.string.text_app_pickup_due_date)}: ${formatDate(pickupDueDate, context)}"
            else
                ""

        /**
         * A non-empty postal code always wins. Otherwise a location name that equals one of the
         * three convenience store locations is replaced by that store's string resource, and any
         * other name is shown as given. For example, null postalCode with LAWSON's location prints
         * the label, then LAWSON's resource text. A null or empty final value gives "".
         */
        fun getPickupStoreText(context: Context, postalCode: String?, locationName: String?): String {
            val storeId =
                    when (locationName) {
                        ConvenienceStore.LAWSON.location -> ConvenienceStore.LAWSON.resourceId
                        ConvenienceStore.FAMILYMART.location -> ConvenienceStore.FAMILYMART.resourceId
                        ConvenienceStore.SEVENELEVEN.location -> ConvenienceStore.SEVENELEVEN.resourceId
                        else -> null
                    }
            val formattedStoreId = if (postalCode.isNullOrEmpty()) (if (storeId == null) locationName else context.getString(storeId)) else postalCode
            return if (formattedStoreId.isNullOrEmpty())
                ""
            else
                "${context.getString(R.string.text_pickup_store)}: $formattedStoreId"
        }

        /**
         * Text is produced only when a location exists and the resolved region language is JP;
         * every other case returns "". A location outside the listed ones still yields the label
         * followed by ": " and an empty name.
         */
        fun getUnattendedLocationText(location: UnattendedDeliveryLocation?, context: Context): String {
            var result = ""
            if (location != null && resolveLanguage(AppUtils.regionPreferences) == CountryCode.JP) {
                val label = context.getString(R.string.text_app_unattended_delivery_location)
                val locationName =
                        when (location) {
                            UnattendedDeliveryLocation.FRONT_DOOR -> context.getString(R.string.text_unattended_delivery_location_front_door)
                            UnattendedDeliveryLocation.DELIVERY_BOX -> context.getString(R.string.text_unattended_delivery_location_delivery_box)
                            UnattendedDeliveryLocation.BICYCLE_BASKET -> context.getString(R.string.text_unattended_delivery_location_bicycle_basket)
                            UnattendedDeliveryLocation.METER_BOX -> context.getString(R.string.text_unattended_delivery_location_meter_box)
                            UnattendedDeliveryLocation.GARAGE -> context.getString(R.string.text_unattended_delivery_location_garage)
                            UnattendedDeliveryLocation.STORAGE -> context.getString(R.string.text_unattended_delivery_location_storage)
                            UnattendedDeliveryLocation.RECEPTION -> context.getString(R.string.text_unattended_delivery_location_reception)
                            else -> ""
                        }
                result = "$label: $locationName"
            }
            return result
        }

        /**
         * Always false when the configuration is a StoreConfig; a null return flag counts as
         * false.
         */
        fun isReturnable(model: OrderStatusItemBusinessModel, featureFlagsConfiguration: AppStateBase) =
                (featureFlagsConfiguration !is StoreConfig) && (model.returnExistenceFlag ?: false)
    }
}
