/*
 * Called with the app config, starts a product search for the keyword using the config's typeahead
 * keyword, category and feature limits. It returns that Single mapped through
 * SuggestionCategoryFilter via MappingFunction.
 */
package app.filter.ui

import app.productlist2.MappingFunction
import app.startup.AppConfig
import io.reactivex.rxjava3.internal.operators.single.SingleMap

class SearchPageLoader constructor(private val viewModel: SearchPresenter, private val keyword: String) : (AppConfig) -> Any {
    override fun invoke(appConfig: AppConfig): Any {
        val observable = viewModel.productDataManager
                .searchProducts(keyword, appConfig.typeaheadKeywordsLimit, appConfig.typeaheadCategoriesLimit, appConfig.typeaheadFeaturesLimit)

        return SingleMap(observable, MappingFunction(SuggestionCategoryFilter, 17))
    }
}
