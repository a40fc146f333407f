package app.productlist2

import app.filter.model.ProductListBusinessModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SearchRepository2 : ProductRepository {
    fun getLoginHash(): String

    /** The IQ chat session id of the signed-in member (the login hash), sent as a cookie. */
    fun sessionId(): String = getLoginHash()

    /**
     * A null storeId means products are fetched without a store.
     */
    fun fetchProductsByGender(
        gender: String,
        storeId: String?
    ): Observable<ProductListBusinessModel>

    fun saveCookie(url: String, value: String): Completable

    fun getGenderTaxonomy(): Observable<List<GenderItem>>

    /**
     * Returns nothing, so callers cannot see when the request completes or whether it failed.
     */
    fun fetchProducts(gender: String, storeId: String?)

    data class Gender(
        val genderId: Int,
        val name: String,
        val selected: Boolean
    )
}

/**
 * A gender tab of the product lists, as getGenderTaxonomy gives it.
 */
typealias GenderItem = SearchRepository2.Gender
