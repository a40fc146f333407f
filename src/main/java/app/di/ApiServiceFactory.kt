package app.di

import app.account.DeviceAuthApiRepository
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiServiceFactory(
    val apiProvider: ft.a_2<DeviceAuthApiRepository.DeviceAuthApi>,
    val parameterProvider: ft.a_2<RegionInfo>,
    val handlerProvider: ft.a_2<ErrorMapper>
) : vp.b_2 {
    /**
     * The providers are read on every call, so each get() returns a new DeviceAuthApiRepository.
     */
    override fun get(): Any {
        return DeviceAuthApiRepository(apiProvider.get(), parameterProvider.get(), handlerProvider.get())
    }
}
