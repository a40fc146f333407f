/*
 * Builds a new StyleBookRemote on each get() call from the ProductApi, RegionInfo and ErrorMapper
 * providers. The StyleBookRemote.Api provider is still invoked first, so any failure it raises
 * happens before construction.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.product.ProductApi
import app.product.StyleBookRemote
import dagger.internal.Factory
import javax.inject.Provider

class ProductSpaServiceProvider(val api: Provider<StyleBookRemote.Api>,
                                val productSpaApi: Provider<ProductApi>,
                                val parameter: Provider<RegionInfo>,
                                val apiErrorHandler: Provider<ErrorMapper>) : Factory<Any> {

    override fun get(): Any {
        // the api instance is fetched but not passed on
        api.get()
        return StyleBookRemote(productSpaApi.get(), parameter.get(), apiErrorHandler.get())
    }
}
