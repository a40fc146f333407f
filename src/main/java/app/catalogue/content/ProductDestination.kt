package app.catalogue.content

data class ProductDestination(
    val dest: Destination.DestinationProperty? = null,
    var productId: String = "",
    var l1Id: String? = null,
    var l2Id: String? = "",
    var priceGroupSequence: String? = null,
) : Destination(null) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; always null.
     */
    val productName: String? = null

    /**
     * The product list that a home module's "view more" opens, set by
     * HomeViewModel.navigateToListingScreen; null for a single product.
     */
    var url: String? = null
    var location: String? = null
    var productListFeature: String? = null
    var source: String? = null
    var title: String? = null
}
