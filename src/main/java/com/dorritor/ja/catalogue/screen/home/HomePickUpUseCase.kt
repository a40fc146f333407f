package com.dorritor.ja.catalogue.screen.home

import app.home2.HomeView
import app.product.model.ProductCollectionBusinessModel
import io.reactivex.rxjava3.core.Observable

/**
 * The pick-up module of the home screen: the products of the home's product collection, each
 * marked as a favourite or not.
 */
class HomePickUpUseCase(private val homeUseCase: HomeView) {

    /** The collection's products; the empty module until the home's collection cells have fetched their products. */
    fun getPickUp(): Observable<ProductCollectionBusinessModel> =
        homeUseCase.getCollectionProducts().startWithItem(defaultPickUp())

    /** The module with no products, shown when the collection cannot be loaded. */
    fun defaultPickUp(): ProductCollectionBusinessModel = ProductCollectionBusinessModel(emptyList())
}
