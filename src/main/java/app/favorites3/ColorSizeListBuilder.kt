/*
 * Turns a product emission into the presenter's per-color size lists. The color list is built once
 * into pendingColorItems, holding the visible colors in display-code order. For each of those
 * colors, it collects the product's sizes of that color, each with an optional pld item, and picks
 * one image URL. It appends the results to colorItems, leaving out colors that end up with no
 * sizes, and then signals loadCompletedSubject.
 */
package app.favorites3

import app.config.InstanceHolder
import app.product.model.ProductBusinessModel

class ColorSizeListBuilder(
    private val presenter: FavoriteSelectionPresenter,
    private val productId: String
) : (ProductBusinessModel?) -> Unit {

    /**
     * A null model, or one for another productId, is ignored: nothing is stored and no completion
     * signal goes out.
     */
    override fun invoke(p1: ProductBusinessModel?) {
        p1?.takeIf {
            it.productId == productId
        }?.also { model ->
            presenter.product = model
            // Colors are built only while pendingColorItems is empty, so a later emission reuses
            // the first color list and only rebuilds the sizes from the new model.
            if (presenter.pendingColorItems.isEmpty()) {
                var representativeColorCode: String? = null
                // SKUs without a color display code give no color entry. A missing hidden flag
                // counts as hidden, so such colors are dropped below, and distinct() collapses
                // SKUs whose color items compare equal.
                val colors = model.skus?.filterNot {
                    it.color?.displayCode == null
                }?.mapTo(ArrayList<FavoriteColorItem>()) { sku ->
                    if (sku.isRepresentative) {
                        representativeColorCode = sku.color?.code
                    }
                    FavoriteColorItem(
                        name = sku.color?.name,
                        code = sku.color?.code.orEmpty(),
                        displayCode = sku.color?.displayCode ?: "",
                        hidden = sku.color?.hidden ?: true
                    )
                }.orEmpty().distinct().filterNot { it.hidden }
                    .sortedWith(ColorOrderComparator<FavoriteColorItem>())
                val representativeColor = colors.firstOrNull { it.code == representativeColorCode }
                presenter.pendingColorItems.clear()
                presenter.pendingColorItems.addAll(colors)
            }
            // Sizes are appended, and this method never clears colorItems. Each size comes from a
            // SKU with the same color code and a size display code, sorted by size display code.
            presenter.colorItems.addAll(
                presenter.pendingColorItems.map { colorItem ->
                    val sizes = presenter.product?.skus?.filter { sku ->
                        sku.color?.code == colorItem.code && sku.size?.displayCode != null
                    }?.map { sku ->
                        val size = sku.size
                        val pld = sku.pld
                        FavoriteSizeAndPldItem(
                            size?.name,
                            size?.code ?: "",
                            size?.displayCode ?: "",
                            sku.l2Id ?: "",
                            sku.isFavorite,
                            size?.hidden ?: true,
                            if (pld?.displayCode != null && pld.hidden == false) {
                                // A pld item is attached only when its display code is set and
                                // hidden is explicitly false; a null hidden flag leaves it out.
                                FavoritePldItem(
                                    pld.name,
                                    pld.code ?: "",
                                    pld.displayCode,
                                    sku.l2Id ?: "",
                                    pld.hidden,
                                    sku.isFavorite
                                )
                            } else {
                                null
                            }
                        )
                    }?.sortedWith(SizeItemOrderComparator<FavoriteSizeAndPldItem>())
                    val visibleSizes = sizes?.filterNot { it.hidden }
                    // A single hidden size is kept when it is the only size of the color
                    val sizeList = if (!visibleSizes.isNullOrEmpty() || sizes?.size != 1) {
                        // Example: sizes [S hidden, M] give [M], while [S hidden, M hidden] give
                        // an empty list, and that color is then dropped by the final filter.
                        visibleSizes.orEmpty()
                    } else {
                        sizes.orEmpty()
                    }
                    TorraNoItem(
                        colorItem,
                        sizeList.toMutableList(),
                        presenter.product.let { product ->
                            val images = product?.mainImages
                            if (images == null || images.isEmpty()) null
                            else {
                                // The image keyed by the color's display code is used, else the
                                // first image in the map; with no images the URL is null.
                                images[colorItem.displayCode]?.url
                                    ?: images.values.firstOrNull()?.url
                            }
                        }
                    )
                }.filter { it.sizeList.isNotEmpty() }
            )
            presenter.loadCompletedSubject.onNext(InstanceHolder)
        }
    }

}
