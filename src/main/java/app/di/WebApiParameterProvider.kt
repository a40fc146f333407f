/*
 * Builds a WebApiRequester, not a WebApiClient, on each get() call from the WebApiClient.WebApi,
 * RegionInfo and ErrorMapper providers.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.web.WebApiClient
import app.web.WebApiRequester
import dagger.internal.Factory
import javax.inject.Provider

class WebApiParameterProvider(
    val api: Provider<WebApiClient.WebApi>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
) : Factory<Any> {

    override fun get(): Any {
        return WebApiRequester(api.get(), parameter.get(), apiErrorHandler.get())
    }
}
