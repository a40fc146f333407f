/*
 * Decides, for one fixed integer kind, whether an order status model belongs to that kind, and
 * builds the on-screen content for it. isAvailable and createContent both switch on the same kind
 * value. isAvailable tests the model's status, sub-status, method type, payment type, paid flag
 * and location. createContent picks a status string and chooses which model fields feed the
 * formatters inherited from OrderDisplayHelper. createContent never re-checks the predicate, so
 * each of its branches assumes a model that already passed isAvailable for the same kind.
 */
package app.order.status2

import android.content.Context
import app.config.EuFeatureFlags as AppConfig
import app.config.AppStateBase
import app.config.RegionConfig
import app.config.UsConfig
import app.config.formatDate
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderLocation
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderMethodType
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderPaymentType
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatus
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderStatusItemBusinessModel
import com.dorritor.ja.catalogue.screen.order.businessmodel.OrderSubStatus
import com.dorritor.kr.catalogue.R

/**
 * Holds one kind code for its whole lifetime, so one instance stands for one status row. Nothing
 * checks the range of kind. Any value without a branch falls to the else arms: isAvailable returns
 * true for every model, and createContent returns the failed-to-get-information content. A new
 * kind therefore needs a branch in both when expressions, or it silently lands in those else arms.
 */
class OrderStatusItemMapper(
    private val kind: Int
) : OrderDisplayHelper() {

    /**
     * Returns true when the model fits this mapper's kind. Each branch is a conjunction of enum
     * equality tests and list-membership tests, and the lists are rebuilt on every call. Only the
     * branch for this kind runs. This method therefore cannot stop two kinds from matching the
     * same model. For example, a provisional model passes kind 5 and may also pass another kind's
     * test.
     */
    override fun isAvailable(model: OrderStatusItemBusinessModel): Boolean {
        // The result depends only on kind and the model; no other mapper state is read.
        return when (kind) {
            0 -> {
                // Home or mail delivery in ORDER_CONFIRMATION, accepted when already paid or when
                // the payment type is COD or PAY_LATER. Example: ORDER_CONFIRMATION, MAIL,
                // paymentPaid false and COD gives true. The same model with PAYPAY gives false
                // here but true under kind 3.
                model.status == OrderStatus.ORDER_CONFIRMATION &&
                        listOf(
                            OrderMethodType.HOME,
                            OrderMethodType.MAIL
                        ).contains(model.methodType) &&
                        (model.paymentPaid || listOf(
                            OrderPaymentType.COD,
                            OrderPaymentType.PAY_LATER
                        )
                            .contains(model.paymentType))
            }

            1 -> {
                // Same payment rule as kind 0, but only for the STORE method. Kinds 0, 1 and 2
                // differ only in the methodType they accept (HOME or MAIL, STORE, CVS), so no
                // model can match two of them.
                model.status == OrderStatus.ORDER_CONFIRMATION &&
                        model.methodType == OrderMethodType.STORE &&
                        (model.paymentPaid || listOf(
                            OrderPaymentType.COD,
                            OrderPaymentType.PAY_LATER
                        )
                            .contains(model.paymentType))
            }

            2 -> {
                // CVS counterpart of kinds 0 and 1. Location is not tested here, unlike in kind
                // 11.
                model.status == OrderStatus.ORDER_CONFIRMATION &&
                        model.methodType == OrderMethodType.CVS &&
                        (model.paymentPaid || listOf(
                            OrderPaymentType.COD,
                            OrderPaymentType.PAY_LATER
                        )
                            .contains(model.paymentType))
            }

            //3:キャッシュレス決済待ち
            3 -> {
                // Method type is ignored here, and status may also be SHIPMENT_PENDING. The model
                // must be unpaid and use PAYPAY or D_PAY. Kinds 0 to 2 need either paymentPaid or
                // a COD or PAY_LATER type, so an unpaid PAYPAY or D_PAY order in
                // ORDER_CONFIRMATION matches this kind and none of those three.
                listOf(
                    OrderStatus.ORDER_CONFIRMATION,
                    OrderStatus.SHIPMENT_PENDING
                )
                    .contains(model.status) &&
                        listOf(
                            OrderPaymentType.PAYPAY,
                            OrderPaymentType.D_PAY
                        )
                            .contains(model.paymentType) &&
                        !model.paymentPaid
            }
            //4:店頭支払い待ち
            4 -> {
                // Requires SHIPMENT_ORDER_WAIT with an unpaid PAY_AT_STORE payment. Method type is
                // not tested, so such a model can also satisfy kind 6, 7 or 8. Each of those
                // accepts SHIPMENT_ORDER_WAIT for its own method type.
                model.status == OrderStatus.SHIPMENT_ORDER_WAIT &&
                        model.paymentType == OrderPaymentType.PAY_AT_STORE &&
                        !model.paymentPaid
            }
            //5:決済待ち(画面表示しない)
            5 -> {
                // Depends on isProvisional alone; status, method, payment and sub-status are all
                // ignored. createContent returns Empty for this kind whatever else the model
                // holds.
                model.isProvisional
            }

            6 -> {
                // HOME or MAIL in any of the three listed statuses. Neither payment fields nor
                // sub-status are examined.
                listOf(
                    OrderStatus.SHIPMENT_ORDERED,
                    OrderStatus.SHIPMENT_ORDER_WAIT,
                    OrderStatus.SHIPMENT_PENDING
                )
                    .contains(model.status) &&
                        listOf(
                            OrderMethodType.HOME,
                            OrderMethodType.MAIL
                        )
                            .contains(model.methodType)
            }

            7 -> {
                // STORE method with sub-status exactly NONE and a status from the three-item list.
                // Any other sub-status fails this branch, even when the status is listed.
                listOf(
                    OrderStatus.SHIPMENT_ORDER,
                    OrderStatus.SHIPMENT_ORDER_WAIT,
                    OrderStatus.SHIPMENT_PENDING
                )
                    .contains(model.status) &&
                        model.orderSubStatus == OrderSubStatus.NONE &&
                        model.methodType == OrderMethodType.STORE
            }

            8 -> {
                // CVS with a status from the same list as kind 6. No sub-status or location test
                // is made, so CVS orders at every location value pass.
                listOf(
                    OrderStatus.SHIPMENT_ORDERED,
                    OrderStatus.SHIPMENT_ORDER_WAIT,
                    OrderStatus.SHIPMENT_PENDING
                ).contains(model.status) && model.methodType == OrderMethodType.CVS
            }

            9 -> {
                // HOME or MAIL in SHIPMENT_CONFIRMED. Sub-status is not checked, so these methods
                // never reach the returning-item tests, which kinds 20 and 21 apply only to STORE
                // and CVS.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderMethodType.HOME,
                            OrderMethodType.MAIL
                        ).contains(model.methodType)
            }

            10 -> {
                // STORE with status SHIPMENT_CONFIRMED or SHIPMENT_ORDERED and sub-status NONE or
                // ARRIVE_WAIT. A confirmed store order with RECEIVABLE goes to kind 12 instead,
                // and one with a returning sub-status goes to kind 20.
                listOf(
                    OrderStatus.SHIPMENT_CONFIRMED,
                    OrderStatus.SHIPMENT_ORDERED
                ).contains(model.status) &&
                        listOf(
                            OrderSubStatus.NONE,
                            OrderSubStatus.ARRIVE_WAIT
                        ).contains(model.orderSubStatus) &&
                        model.methodType == OrderMethodType.STORE
            }

            11 -> {
                // CVS in SHIPMENT_CONFIRMED with sub-status NONE or ARRIVE_WAIT, and the location
                // must be one of the three listed chains. A confirmed CVS model with any other
                // location value matches none of kinds 11, 13, 14 or 15.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderSubStatus.NONE,
                            OrderSubStatus.ARRIVE_WAIT
                        ).contains(model.orderSubStatus) &&
                        model.methodType == OrderMethodType.CVS && listOf(
                            OrderLocation.FAMILY_MART,
                            OrderLocation.LAWSON,
                            OrderLocation.SEVEN_ELEVEN
                        ).contains(
                            model.location
                        )
            }

            12 -> {
                // Confirmed STORE order whose sub-status is RECEIVABLE. The matching content
                // branch is the only one that fills the extra shop and order fields.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        model.orderSubStatus == OrderSubStatus.RECEIVABLE &&
                        model.methodType == OrderMethodType.STORE
            }

            13 -> {
                // Kinds 13, 14 and 15 share the same status, sub-status and method tests and
                // differ only in the location compared. At most one of them can match a given
                // model.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        model.orderSubStatus == OrderSubStatus.RECEIVABLE &&
                        model.methodType == OrderMethodType.CVS &&
                        model.location == OrderLocation.SEVEN_ELEVEN
            }

            14 -> {
                // Same test as kind 13, with LAWSON as the required location.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        model.orderSubStatus == OrderSubStatus.RECEIVABLE &&
                        model.methodType == OrderMethodType.CVS &&
                        model.location == OrderLocation.LAWSON
            }

            15 -> {
                // Same test as kind 13, with FAMILY_MART as the required location.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        model.orderSubStatus == OrderSubStatus.RECEIVABLE &&
                        model.methodType == OrderMethodType.CVS &&
                        model.location == OrderLocation.FAMILY_MART
            }

            16 -> {
                // HOME or MAIL once status is DELIVERY_COMPLETED. Sub-status is ignored here,
                // while kinds 17 and 18 also require RECEIVED_COMPLETE.
                model.status == OrderStatus.DELIVERY_COMPLETED &&
                        listOf(
                            OrderMethodType.HOME,
                            OrderMethodType.MAIL
                        ).contains(model.methodType)
            }

            17 -> {
                // STORE with DELIVERY_COMPLETED and RECEIVED_COMPLETE. A completed store order
                // with any other sub-status matches none of kinds 16 to 18.
                model.status == OrderStatus.DELIVERY_COMPLETED &&
                        model.orderSubStatus == OrderSubStatus.RECEIVED_COMPLETE &&
                        model.methodType == OrderMethodType.STORE
            }

            18 -> {
                // CVS counterpart of kind 17. Location is not tested, so every chain passes.
                model.status == OrderStatus.DELIVERY_COMPLETED &&
                        model.orderSubStatus == OrderSubStatus.RECEIVED_COMPLETE &&
                        model.methodType == OrderMethodType.CVS
            }

            19 -> {
                // Only status is compared, so every ORDER_CANCEL model matches regardless of
                // method, payment, location or sub-status.
                model.status == OrderStatus.ORDER_CANCEL
            }

            20 -> {
                // Confirmed STORE order whose sub-status is any of the four listed returning
                // values, whether whole or partial, pickup or complete.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderSubStatus.RETURNING_ITEM_PICKUP,
                            OrderSubStatus.RETURNING_ITEM_COMPLETE,
                            OrderSubStatus.PARTLY_RETURNING_ITEM_PICKUP,
                            OrderSubStatus.PARTLY_RETURNING_ITEM_COMPLETE
                        ).contains(model.orderSubStatus) &&
                        model.methodType == OrderMethodType.STORE
            }

            21 -> {
                // CVS counterpart of kind 20, with the same four sub-statuses and no location
                // test.
                model.status == OrderStatus.SHIPMENT_CONFIRMED &&
                        listOf(
                            OrderSubStatus.RETURNING_ITEM_PICKUP,
                            OrderSubStatus.RETURNING_ITEM_COMPLETE,
                            OrderSubStatus.PARTLY_RETURNING_ITEM_PICKUP,
                            OrderSubStatus.PARTLY_RETURNING_ITEM_COMPLETE
                        ).contains(model.orderSubStatus) &&
                        model.methodType == OrderMethodType.CVS
            }

            else -> true
        }
    }

    /**
     * Builds the content object for this kind from the model and the configuration. Most branches
     * construct OrderStatusDetailContent from the same helpers: quantity from totalItems, price
     * from totalAmount with currencyCode, and orderNumberText and orderRegistrationDateText both
     * from orderNumber plus the config. The branches differ in the status string resource, the
     * date and address helpers, and which optional arguments they pass. Arguments a branch omits
     * take the constructor's default values.
     */
    override fun createContent(
        model: OrderStatusItemBusinessModel,
        context: Context,
        featureFlagsConfiguration: AppStateBase
    ): OrderStatusContent {
        // Branch 0 leaves with an explicit return; the other branches yield their value as the
        // when expression's result, which the outer return then hands back.
        return when (kind) {
            0 -> {
                // Home or mail layout. The date label comes from getDeliveryScheduleText, the only
                // date helper that also receives deliveryUserSelectedDateTime. The address label
                // comes from getUnattendedLocationText instead of a store name. deliveryStatusBar
                // uses == true, so any value other than true shows no bar. Kinds 6, 9 and 16
                // repeat this layout with other status strings.
                return OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_order_complete_ship_to_address),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryScheduleText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        model.deliveryUserSelectedDateTime,
                        context
                    ),
                    labelAddressText = getUnattendedLocationText(
                        model.unattendedDeliveryType,
                        context
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            1 -> {
                // Store layout. getDeliveryDateText receives only the date range, and
                // getPickupStoreText receives deliveryStoreName. dateLabel is the negation of
                // isLegacyCheckoutEnabled; this branch and kinds 7 and 10 are the only ones that
                // pass it.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_order_complete_store_pick_up),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.deliveryStoreName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    dateLabel = !featureFlagsConfiguration.isLegacyCheckoutEnabled(),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // CVS layout matches the store layout with two differences: getPickupStoreText
            // receives storeName rather than deliveryStoreName, and dateLabel is left at its
            // default. Kinds 8, 11 and 18 repeat this layout.
            2 -> {
                //2:コンビニ受取
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_order_complete_cvs_pick_up),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            //3:キャッシュレス決済待ち
            3 -> {
                // Chooses the payment name placed into the status string. Any other payment type
                // gives an empty name, but kind 3's availability test admits only PAYPAY and
                // D_PAY.
                val paymentMethodText = when (model.paymentType) {
                    OrderPaymentType.D_PAY -> context.getString(R.string.text_d_pay)
                    OrderPaymentType.PAYPAY -> context.getString(R.string.text_paypay)
                    else -> ""
                }
                // The status string takes two format arguments in order: the payment name, then
                // the deadline passed through formatDateTime. The date label is empty, no address
                // label is passed, the status bar is forced off, and type and progress fall back
                // to the constructor's defaults.
                OrderStatusDetailContent(
                    statusText = context.getString(
                        R.string.text_app_order_status_waiting_for_post_payment,
                        paymentMethodText,
                        formatDateTime(model.deadline, context)
                    ),
                    imageUrl = model.imageUrl,
                    labelDateText = "",
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = false,
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            //4:店頭支払い待ち
            4 -> {
                // When payAtStore is present, the pay-in-store string is filled with the formatted
                // deadline first and payAtStore second. When payAtStore is null, the status text
                // is an empty string and formatDateTime is not called.
                val payment = if (model.payAtStore != null) {
                    context.getString(
                        R.string.text_app_order_status_waiting_for_payment_pay_in_store,
                        formatDateTime(model.deadline, context),
                        model.payAtStore
                    )
                } else {
                    ""
                }
                // Here the fixed waiting-for-payment string goes into labelDateText, not
                // statusText. As in kind 3, no address, type or progress is passed and the status
                // bar is off.
                OrderStatusDetailContent(
                    statusText = payment,
                    imageUrl = model.imageUrl,
                    labelDateText = context.getString(R.string.text_app_order_status_waiting_for_payment),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = false,
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            //5:決済待ち(画面表示しない)
            5 -> {
                // This kind never produces detail content; the model is not read at all.
                Empty
            }

            6 -> {
                // Same field sources as kind 0, with the preparing-order status string.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_preparing_order_ship_to_address),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryScheduleText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        model.deliveryUserSelectedDateTime,
                        context
                    ),
                    labelAddressText = getUnattendedLocationText(
                        model.unattendedDeliveryType,
                        context
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // Same layout as kind 1, including the dateLabel flag derived from
            // isLegacyCheckoutEnabled, with its own status string.
            7 -> {
                //7:ストア受取(注文引取前)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_preparing_order_store_pick_up_order_pick),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.deliveryStoreName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    dateLabel = !featureFlagsConfiguration.isLegacyCheckoutEnabled(),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // Same CVS layout as kind 2: the address comes from storeName and dateLabel is not
            // passed.
            8 -> {
                //8:コンビニ受取(注文引取前)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_preparing_order_cvs_pick_up),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            9 -> {
                // Same home or mail layout as kind 0, with the shipment-confirmed status string.
                // The date label is still built from the schedule range and the user-selected
                // time.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_shipment_confirmed_ship_to_address),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryScheduleText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        model.deliveryUserSelectedDateTime,
                        context
                    ),
                    labelAddressText = getUnattendedLocationText(
                        model.unattendedDeliveryType,
                        context
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // Store layout as in kind 1, with dateLabel passed. The availability test admits both
            // SHIPMENT_CONFIRMED and SHIPMENT_ORDERED, and both render the same way.
            10 -> {
                //10:ストア受取
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_shipment_confirmed_store_pick_up_order_pick),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.deliveryStoreName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    dateLabel = !featureFlagsConfiguration.isLegacyCheckoutEnabled(),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }
            //11:コンビニ受取
            11 -> {
                // CVS layout as in kind 2. The availability test already limits location to three
                // chains, but the content itself does not depend on which chain it is.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_shipment_confirmed_cvs_pick_up),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // Arrival layout: the date label comes from getPickupDueText using only
            // deliveryDateTo. This is the only branch that fills isOtherShop, isUks, orderId,
            // deliveryDate, shopName and totalItems. AppConfig is the import alias for
            // EuFeatureFlags. So a UsConfig instance gives isOtherShop true and isUks true, a
            // RegionConfig gives only isOtherShop, and other configs give both false. The ?. call
            // makes deliveryDate null when deliveryDateTo is null.
            12 -> {
                //12:ストア受取(店舗到着)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_arrival_at_store_store_pick_up),
                    imageUrl = model.imageUrl,
                    labelDateText = getPickupDueText(model.deliveryDateTo, context),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.deliveryStoreName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    isOtherShop = featureFlagsConfiguration is AppConfig
                            || featureFlagsConfiguration is UsConfig
                            || featureFlagsConfiguration is RegionConfig,
                    isUks = featureFlagsConfiguration is UsConfig,
                    orderId = model.no,
                    deliveryDate = model.deliveryDateTo?.formatDate(),
                    shopName = model.deliveryStoreName,
                    totalItems = model.totalItems
                )
            }

            // Arrival layout shared by kinds 13 to 15: the due date comes from deliveryDateTo and
            // the address from storeName. None of the extra fields kind 12 sets are passed. Only
            // the status string differs among the three.
            13 -> {
                //13:セブン受取(店舗到着)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_arrival_at_store_sej),
                    imageUrl = model.imageUrl,
                    labelDateText = getPickupDueText(model.deliveryDateTo, context),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // Same as kind 13, with the LAWSON arrival status string.
            14 -> {
                //14:ローソン受取(店舗到着)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_arrival_at_store_lawson),
                    imageUrl = model.imageUrl,
                    labelDateText = getPickupDueText(model.deliveryDateTo, context),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // Same as kind 13, with the FAMILY_MART arrival status string.
            15 -> {
                //15:ファミマ受取(店舗到着)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_arrival_at_store_family_mart),
                    imageUrl = model.imageUrl,
                    labelDateText = getPickupDueText(model.deliveryDateTo, context),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            16 -> {
                // Same home or mail layout as kind 0. Even after completion, the date label is
                // rebuilt from deliveryDateFrom, deliveryDateTo and the user-selected time.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_delivery_complited_ship_to_address),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryScheduleText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        model.deliveryUserSelectedDateTime,
                        context
                    ),
                    labelAddressText = getUnattendedLocationText(
                        model.unattendedDeliveryType,
                        context
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }
            //17:ストア受取(受取完了)
            17 -> {
                // Store layout as in kind 1 but without dateLabel, so that flag takes the
                // constructor's default here regardless of isLegacyCheckoutEnabled.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_pick_up_completed_store_pick_up_order_pick),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.deliveryStoreName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            // CVS layout as in kind 2: the address comes from storeName and dateLabel is not
            // passed.
            18 -> {
                //18:コンビニ受取(受取完了)
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_pick_up_completed_cvs_pick_up),
                    imageUrl = model.imageUrl,
                    labelDateText = getDeliveryDateText(
                        model.deliveryDateFrom,
                        model.deliveryDateTo,
                        context
                    ),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = model.showDeliveryStatusBar == true,
                    type = getDeliveryType(model, featureFlagsConfiguration),
                    progress = getProgressStep(model, featureFlagsConfiguration),
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            19 -> {
                // Cancellation shows the fixed cancelled string as the date label, no address
                // label and no status bar. Type and progress take their defaults. isReturnable is
                // still evaluated from the model and config, as in every detail branch except the
                // else arm.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_order_cancel),
                    imageUrl = model.imageUrl,
                    labelDateText = context.getString(R.string.text_order_status_canceled),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = false,
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            20 -> {
                // STORE orders with a returning sub-status reuse the receivable-term-expired
                // status string and the cancelled date label. The pickup store is named via
                // deliveryStoreName, and the status bar is off.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_receivable_term_expired),
                    imageUrl = model.imageUrl,
                    labelDateText = context.getString(R.string.text_order_status_canceled),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.deliveryStoreName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = false,
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            21 -> {
                // Same as kind 20, except the address comes from storeName, consistent with the
                // other CVS branches.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_receivable_term_expired),
                    imageUrl = model.imageUrl,
                    labelDateText = context.getString(R.string.text_order_status_canceled),
                    labelAddressText = getPickupStoreText(
                        context,
                        model.storeName,
                        model.deliveryLocation
                    ),
                    labelQuantityText = getQuantityText(model.totalItems, context),
                    price = getTotalPriceText(model.totalAmount, model.currencyCode, context),
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = false,
                    returnable = isReturnable(model, featureFlagsConfiguration),
                    orderRegistrationDateText = formatOrderNumber(
                        model.orderNumber,
                        featureFlagsConfiguration
                    )
                )
            }

            else -> {
                // Reached for any kind outside 0 to 21, and isAvailable accepts every model for
                // such kinds. The date label is concatenated as the order-id string, the colon
                // symbol, one space, then model.no. Address, quantity and price are empty strings.
                // returnable, orderRegistrationDateText, type and progress are not passed, so they
                // take their defaults.
                OrderStatusDetailContent(
                    statusText = context.getString(R.string.text_app_order_status_failed_get_order_information),
                    imageUrl = model.imageUrl,
                    labelDateText = context.getString(R.string.text_orderid) +
                            context.getString(R.string.text_symbol_colon) + " " + model.no,
                    labelAddressText = "",
                    labelQuantityText = "",
                    price = "",
                    orderNumberText = formatOrderNumberLink(
                        model.orderNumber,
                        featureFlagsConfiguration
                    ),
                    deliveryStatusBar = false
                )
            }
        }
    }
}
