/*
 * Builds an ApiErrorClient from its API, RegionInfo and ErrorMapper providers, reading each
 * provider once per get() call so every call yields a new client.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.remote.ApiErrorClient
import dagger.internal.Factory
import javax.inject.Provider

class ApiParameterErrorProvider(
    val api: Provider<ApiErrorClient.Api>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
) : Factory<Any> {

    override fun get(): Any {
        return ApiErrorClient(api.get(), parameter.get(), apiErrorHandler.get())
    }
}
