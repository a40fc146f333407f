/*
 * Holds one analytics event as a tree of nullable fields that Gson maps to and from JSON by the
 * SerializedName keys. The top level carries page, user, payment and shipping details plus event
 * labels, and ecommerce nests a currency code and a purchase. That purchase holds an action field
 * of totals and an array of products. AppsFlyerTracker.logPurchase reads the currency, the action
 * field's revenue and id, and the first product's name, id, price and quantity.
 */
package analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any subset can be built. As a data class, equals and copy cover
 * only these constructor properties. The SerializedName strings, not the property names, carry keys such as
 * "useId", so renaming a property leaves its key unchanged.
 */
data class AnalyticsWebData(
    @field:SerializedName("event") val event: String? = null,
    @field:SerializedName("pageType") val pageType: String? = null,
    @field:SerializedName("pageTitle") val pageTitle: String? = null,
    @field:SerializedName("pageUrlPath") val pageUrlPath: String? = null,
    @field:SerializedName("ecommerce") val ecommerce: Ecommerce? = null,
    @field:SerializedName("useId") val useId: String? = null,
    @field:SerializedName("billingZipCode") val billingZipCode: String? = null,
    @field:SerializedName("paymentMethod") val paymentMethod: String? = null,
    @field:SerializedName("paymentType") val paymentType: String? = null,
    @field:SerializedName("shippingMethod") val shippingMethod: String? = null,
    @field:SerializedName("shippingSpeed") val shippingSpeed: String? = null,
    @field:SerializedName("shippingZipCode") val shippingZipCode: String? = null,
    @field:SerializedName("visitorLoginState") val visitorLoginState: String? = null,
    @field:SerializedName("previousPageExists") val previousPageExists: String? = null,
    @field:SerializedName("eventAction") val eventAction: String? = null,
    @field:SerializedName("eventCategory") val eventCategory: String? = null,
    @field:SerializedName("eventLabel") val eventLabel: String? = null
) : Serializable {

    fun validateOneClickPay() {

        if (eventAction == "1click_uniqlopay") {

        } else {

        }
    }

    /**
     * Ecommerce and the classes below are plain nested classes, not data classes, so equality is
     * by identity and there is no copy. They can be built without an outer instance.
     */
    class Ecommerce(
        @field:SerializedName("currencyCode") val currencyCode: String? = null,
        @field:SerializedName("purchase") val purchase: Purchase? = null
    )

    /**
     * products is an Array, so equals on it compares references. logPurchase reads only its first
     * element.
     */
    class Purchase(
        @field:SerializedName("actionField") val actionField: ActionField? = null,
        @field:SerializedName("products") val products: Array<Product>? = null
    )

    /**
     * Every amount here, including revenue and tax, is a string and is passed on unparsed.
     * logPurchase forwards revenue as af_revenue and id as af_order_id.
     */
    class ActionField(
        @field:SerializedName("disCount") val disCount: String? = null,
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("revenue") val revenue: String? = null,
        @field:SerializedName("revenue_without_discount") val revenueWithoutDiscount: String? = null,
        @field:SerializedName("revenue_without_tax") val revenueWithoutTax: String? = null,
        @field:SerializedName("shipping") val shipping: String? = null,
        @field:SerializedName("tax") val tax: String? = null,
        @field:SerializedName("coupon") val coupon: String? = null
    )

    /**
     * Only quantity and price are typed Int and Float rather than String. logPurchase forwards
     * them as af_quantity and af_price only when they are non-null.
     */
    class Product(
        @field:SerializedName("id") val id: String? = null,
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("dimension1") val dimension1: String? = null,
        @field:SerializedName("dimension2") val dimension2: String? = null,
        @field:SerializedName("dimension3") val dimension3: String? = null,
        @field:SerializedName("metric1") val metric1: String? = null,
        @field:SerializedName("metric2") val metric2: String? = null,
        @field:SerializedName("metric3") val metric3: String? = null,
        @field:SerializedName("quantity") val quantity: Int? = null,
        @field:SerializedName("price") val price: Float? = null,
        @field:SerializedName("category") val category: String? = null
    )
}
