/*
 * Creates a new ReviewApiClient on each get() call, passing the ReviewApi, RegionInfo and
 * ErrorMapper read from the three providers, in that order.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import review.data.ReviewApiClient
import dagger.internal.Factory
import javax.inject.Provider

class ApiParameterProvider(
    val api: Provider<ReviewApiClient.ReviewApi>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
): Factory<Any> {

    override fun get(): Any {
        return ReviewApiClient(api.get(), parameter.get(), apiErrorHandler.get())
    }
}
