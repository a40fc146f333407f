/*
 * Builds a new DeviceAuthApiRepository for Dagger on every get() call, reading the API, the region
 * info and the error mapper afresh from their providers.
 */
package app.di

import app.account.DeviceAuthApiRepository
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiServiceFactory(
    val apiProvider: javax.inject.Provider<DeviceAuthApiRepository.DeviceAuthApi>,
    val parameterProvider: javax.inject.Provider<RegionInfo>,
    val handlerProvider: javax.inject.Provider<ErrorMapper>
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return DeviceAuthApiRepository(apiProvider.get(), parameterProvider.get(), handlerProvider.get())
    }
}
