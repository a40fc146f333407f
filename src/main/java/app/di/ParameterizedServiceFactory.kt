package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.message.DeviceMessageRepository

class ParameterizedServiceFactory(
        val apiProvider: ft.a_2<DeviceMessageRepository.MessageApi>,
        val parameterProvider: ft.a_2<RegionInfo>,
        val apiErrorHandlerProvider: ft.a_2<ErrorMapper>) : vp.b_2 {
    /**
     * The providers are read on every call, so each get() returns a new DeviceMessageRepository,
     * never a cached one.
     */
    override fun get(): Any {
        return DeviceMessageRepository(apiProvider.get(), parameterProvider.get(), apiErrorHandlerProvider.get())
    }
}
