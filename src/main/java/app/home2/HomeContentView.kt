package app.home2

import app.product.model.ProductCollectionBusinessModel
import com.dorritor.ja.catalogue.screen.home.ReloadHomeAction
import io.reactivex.rxjava3.core.Observable

/**
 * The members of HomePresenter2 whose types are not in the build yet (the product collection model
 * and HomeViewModel's ReloadHomeAction); they belong with the others in HomeView once those types
 * compile, so that HomeNavView.kt, which the start of the app needs, keeps compiling meanwhile.
 */
interface HomeContentView {

    /** The products of the product collection, each marked as a favourite or not. */
    fun getCollectionProducts(): Observable<ProductCollectionBusinessModel>

    /** Loads the home content, offering action as the retry. */
    fun navigateToScreen(action: ReloadHomeAction?)
}
