/*
 * Creates a new ProductApiClient on each get() call from the ProductApi, RegionInfo and
 * ErrorMapper providers, which are read and passed in that order.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.product2.ProductApiClient
import dagger.internal.Factory
import javax.inject.Provider

class ApiParameterSearchProvider(
    val api: Provider<ProductApiClient.ProductApi>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
): Factory<Any> {

    override fun get(): Any {
        return ProductApiClient(api.get(), parameter.get(), apiErrorHandler.get())
    }
}
