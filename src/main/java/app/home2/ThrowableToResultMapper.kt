package app.home2

import app.filter.section.ProductFacets

/**
 * Replaces any error with product facets that have no categories, so a stream can continue past
 * the failure.
 */
object ThrowableToResultMapper : Function1<Throwable, ProductFacets> {
    override fun invoke(error: Throwable): ProductFacets {
        return ProductFacets(
            categories = emptyMap()
        )
    }
}
