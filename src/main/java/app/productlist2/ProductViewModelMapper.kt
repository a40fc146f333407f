/*
 * Turns the relaxed query groups of a ProductListBusinessModel into QueryRelaxationProductListItem
 * rows of ProductItem2. It pushes those rows to the view model's productsSubject and records the
 * queries and rows in pendingLabels. Work happens only when the result belongs to
 * pendingSearchTerm; any other result is dropped without touching state.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel
import kotlin.jvm.internal.Lambda

class ProductViewModelMapper(val viewModel: SearchViewModel) : Lambda<Unit>(1), (ProductListBusinessModel) -> Unit {

    override fun invoke(product: ProductListBusinessModel): Unit = with(viewModel) {
        // The queries are joined with commas, so [shirt, blue] must equal a pendingSearchTerm of
        // "shirt,blue". A null relaxedQueries matches only when pendingSearchTerm is null too.
        if (product.relaxedQueries?.joinToString(",") == pendingSearchTerm) {
            // The inner lambda's product shadows the outer one, so the fields below come from each
            // relaxed item. Missing text defaults to "" and missing counts or ratings to 0.
            val labels = product.relaxedQueryItems?.map { item ->
                QueryRelaxationProductListItem(
                    query = item.query,
                    items = item.items.map { product ->
                        ProductItem2(
                            name = product.name ?: "",
                            currency = product.currency ?: "",
                            price = product.price,
                            discountedPrice = product.discounted,
                            imageUrl = product.imageUrl ?: "",
                            productId = product.productId,
                            categoryId = product.l1Id,
                            colorProductId = product.repL2Id,
                            colors = product.colorChip,
                            reviewCount = product.rateCount ?: 0,
                            reviewLabel = product.rateCountText,
                            reviewRating = product.rateAverage ?: 0f,
                            gender = product.gender,
                            colorDisplayCode = product.repColorDisplayCode,
                            colorCode = product.repColorCode,
                            filterFlags = product.flags,
                            moq = product.sizes?.run{when(size){
                                // No sizes or one size gives that size's name or "". More sizes
                                // give first-last, e.g. S, M, L becomes "S-L". Null sizes leave
                                // moq null.
                                0, 1 -> firstOrNull()?.name ?: ""
                                else -> "${first().name}-${last().name}"
                            }},
                            favorite = product.favorite,
                            priceGroupSequence = product.priceGroupSequence,
                            dualPrice = product.dualPrice,
                            dualPriceCurrency = product.dualPriceCurrency,
                            storeStockOnly = product.storeStockOnly
                        )
                    }.toMutableList()
                )
            }
            // When relaxedQueryItems is null, labels is null: pendingLabels keeps that null while
            // subscribers receive an empty list.
            pendingLabels = product.relaxedQueries to labels
            productsSubject.onNext(labels ?: emptyList())
        }
    }
}
