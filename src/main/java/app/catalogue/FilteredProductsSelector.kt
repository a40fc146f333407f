package app.catalogue

import app.favorite.model.FavoriteProductsBusinessModel

object FilteredProductsSelector : (FavoriteProductsBusinessModel) -> Any? {

    /**
     * Passed to FunctionAdapter with 28 in CatalogueUseCaseImpl.observeProducts.
     */
    override fun invoke(favoriteProducts: FavoriteProductsBusinessModel) = favoriteProducts.filteredProducts
}
