package analytics

import aj.b_2
import java.io.Serializable

/**
 * Every field defaults to null, so any subset can be built. As a data class, equals and copy cover
 * only these constructor properties. The b_2 strings, not the property names, carry keys such as
 * "useId", so renaming a property leaves its key unchanged.
 */
data class AnalyticsWebData(
    @field:b_2("event") val event: String? = null,
    @field:b_2("pageType") val pageType: String? = null,
    @field:b_2("pageTitle") val pageTitle: String? = null,
    @field:b_2("pageUrlPath") val pageUrlPath: String? = null,
    @field:b_2("ecommerce") val ecommerce: Ecommerce? = null,
    @field:b_2("useId") val useId: String? = null,
    @field:b_2("billingZipCode") val billingZipCode: String? = null,
    @field:b_2("paymentMethod") val paymentMethod: String? = null,
    @field:b_2("paymentType") val paymentType: String? = null,
    @field:b_2("shippingMethod") val shippingMethod: String? = null,
    @field:b_2("shippingSpeed") val shippingSpeed: String? = null,
    @field:b_2("shippingZipCode") val shippingZipCode: String? = null,
    @field:b_2("visitorLoginState") val visitorLoginState: String? = null,
    @field:b_2("previousPageExists") val previousPageExists: String? = null,
    @field:b_2("eventAction") val eventAction: String? = null,
    @field:b_2("eventCategory") val eventCategory: String? = null,
    @field:b_2("eventLabel") val eventLabel: String? = null
) : Serializable {

    fun validateOneClickPay() {

        if (eventAction == "1click_uniqlopay") {

        } else {

        }
    }

    class Ecommerce(
        @field:b_2("currencyCode") val currencyCode: String? = null,
        @field:b_2("purchase") val purchase: Purchase? = null
    )

    /**
     * AppsFlyerTracker reports only the first element of products. A null array leaves price and
     * quantity out of the purchase event.
     */
    class Purchase(
        @field:b_2("actionField") val actionField: ActionField? = null,
        @field:b_2("products") val products: Array<Product>? = null
    )

    /**
     * Amounts are kept as strings; revenue and id go to AppsFlyer unchanged, as af_revenue and
     * af_order_id.
     */
    class ActionField(
        @field:b_2("disCount") val disCount: String? = null,
        @field:b_2("id") val id: String? = null,
        @field:b_2("revenue") val revenue: String? = null,
        @field:b_2("revenue_without_discount") val revenueWithoutDiscount: String? = null,
        @field:b_2("revenue_without_tax") val revenueWithoutTax: String? = null,
        @field:b_2("shipping") val shipping: String? = null,
        @field:b_2("tax") val tax: String? = null,
        @field:b_2("coupon") val coupon: String? = null
    )

    /**
     * quantity and price are the only non-string values. AppsFlyer receives them as af_quantity
     * and af_price.
     */
    class Product(
        @field:b_2("id") val id: String? = null,
        @field:b_2("name") val name: String? = null,
        @field:b_2("dimension1") val dimension1: String? = null,
        @field:b_2("dimension2") val dimension2: String? = null,
        @field:b_2("dimension3") val dimension3: String? = null,
        @field:b_2("metric1") val metric1: String? = null,
        @field:b_2("metric2") val metric2: String? = null,
        @field:b_2("metric3") val metric3: String? = null,
        @field:b_2("quantity") val quantity: Int? = null,
        @field:b_2("price") val price: Float? = null,
        @field:b_2("category") val category: String? = null
    )
}
