/*
 * Maps a gender name to a product stream from the repository. The name is lower-cased with the
 * default locale, then passed either to the product data manager alone or, together with
 * lookupKey, to the search data manager's ranking call.
 */
package app.productlist2

import app.filter.model.ProductListBusinessModel
import java.util.Locale
import io.reactivex.rxjava3.subjects.Subject

class GenderLookupFunction(
    val lookupKey: String?,
    val repository: SearchRepositoryImpl
) : (String) -> Subject<ProductListBusinessModel> {
    override fun invoke(genderName: String): Subject<ProductListBusinessModel> {
        val repo = repository
        // A null lookupKey selects getProductsByGender; otherwise lookupKey goes with the gender
        // to observeStoreProductRanking.
        val result = if (lookupKey == null) {
            val productDataManager = repo.productDataManager4
            val locale = Locale.getDefault()
            // Example: "MEN" becomes "men" before the call; both branches normalise the name the
            // same way.
            val lowerGenderName = genderName.toLowerCase(locale)
            productDataManager.getProductsByGender(lowerGenderName)
        } else {
            val searchDataManager = repo.searchDataManager2
            val locale = Locale.getDefault()
            val lowerGenderName = genderName.toLowerCase(locale)
            searchDataManager.observeStoreProductRanking(lookupKey, lowerGenderName)
        }
        return result
    }
}
