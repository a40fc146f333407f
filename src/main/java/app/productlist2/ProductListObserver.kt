/*
 * Reacts to a target and enabled flag by loading CMS banners or sending an empty list to the view
 * model's recommended subject. Only when enabled and the gender, class and category keys all pass
 * isNotNullOrEmpty does it save them through the use case. It then subscribes to CMS info on the
 * view model's observe scheduler and hands each result to BannerListMapper, keeping the
 * subscription in the view model's disposables.
 */
package app.productlist2

import app.filter.section.ProductListTarget
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ProductListObserver(
        private val viewModel: ProductListBaseViewModel) : Function1<Pair<ProductListTarget, Boolean>, Unit> {
    override fun invoke(pair: Pair<ProductListTarget, Boolean>) {
        val (target, enabled) = pair
        val genderKey = target.genderKey
        val classKey = target.classKey
        val categoryKey = target.categoryKey
        if (enabled) {
            // A disabled flag, any failing key or a CMS error each send the empty list instead.
            if (genderKey.isNotNullOrEmpty() && classKey.isNotNullOrEmpty() && categoryKey.isNotNullOrEmpty()) {
                viewModel.productListUseCase.saveFavorite(genderKey, classKey, categoryKey)
                viewModel.productListUseCase.getCmsInfo()
                        .observeOn(viewModel.observeOnScheduler)
                        .subscribeBy(
                                onError = { viewModel.recommendedSubject.onNext(CategoryBannerItem.DIFF_CALLBACK) },
                                onNext = BannerListMapper(viewModel))
                        .addTo(viewModel.disposables)
            } else {
                viewModel.recommendedSubject.onNext(CategoryBannerItem.DIFF_CALLBACK)
            }
        } else {
            viewModel.recommendedSubject.onNext(CategoryBannerItem.DIFF_CALLBACK)
        }
    }
}
