package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.message.DeviceMessageRepository

/**
 * Builds a DeviceMessageRepository for Dagger from the message API, the region info and the error
 * mapper. Each get() reads all three providers and returns a new repository.
 */
class ParameterizedServiceFactory(
        val apiProvider: javax.inject.Provider<DeviceMessageRepository.MessageApi>,
        val parameterProvider: javax.inject.Provider<RegionInfo>,
        val apiErrorHandlerProvider: javax.inject.Provider<ErrorMapper>) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return DeviceMessageRepository(apiProvider.get(), parameterProvider.get(), apiErrorHandlerProvider.get())
    }
}
