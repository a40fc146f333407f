/*
 * Defines the sealed root for where a CMS link leads, along with the serializable bundle of
 * details a link carries. A subclass may hand a DestinationProperty to this constructor. The
 * constructor keeps only that property's analytics category and label, and each falls back to
 * "blank". The subclasses in this package all call Destination() without a property.
 */
package app.catalogue.content

import java.io.Serializable

sealed class Destination(property: DestinationProperty? = null) : Serializable {

    /**
     * eventCategory is a var, so it can be reassigned after construction; eventLabel is fixed once
     * built.
     */
    var eventCategory = property?.eventCategory ?: "blank"
    val eventLabel = property?.eventLabel ?: "blank"

    data class DestinationProperty(
        val headerTitle: String? = null,
        val headerImageUrl: String? = null,
        val headerDescription: String? = null,
        val targetKey: String? = null,
        val productIds: List<ProductIdWithPriceGroup>? = null,
        val url: String? = null,
        val productId: String? = null,
        val eventCategory: String? = null,
        val eventLabel: String? = null
    ): Serializable {
        /**
         * invoke takes gaCategory and gaLabel with no defaults, and the constructor has no
         * parameters with those names. So any call that names id or gaCategory goes to invoke,
         * which leaves productId, headerImageUrl, headerDescription and targetKey null.
         */
        companion object {
            /**
             * The property under the CMS names: id is the link's label (kept as header title),
             * productId its parsed product ids, gaCategory and gaLabel its analytics event.
             */
            operator fun invoke(
                id: String? = null,
                url: String? = null,
                productId: List<ProductIdWithPriceGroup>? = null,
                gaCategory: String?,
                gaLabel: String?
            ): DestinationProperty = DestinationProperty(
                headerTitle = id,
                productIds = productId,
                url = url,
                eventCategory = gaCategory,
                eventLabel = gaLabel
            )
        }

        /**
         * Prints the same fields in declaration order, but with the prefix "Property(" in place of
         * the data class default.
         */
        override fun toString(): String {
            return "Property(headerTitle=$headerTitle, headerImageUrl=$headerImageUrl, headerDescription=$headerDescription, targetKey=$targetKey, productIds=$productIds, url=$url, productId=$productId, eventCategory=$eventCategory, eventLabel=$eventLabel)"
        }
    }
}
