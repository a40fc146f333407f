package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.lanlerio.LanleRioRemote

class HandlerServiceFactory(
    val apiProvider: ft.a_2<LanleRioRemote.LanleRioApi>,
    val parameterProvider: ft.a_2<RegionInfo>,
    val handlerProvider: ft.a_2<ErrorMapper>
) : vp.b_2 {
    /**
     * The providers are read on every call, so each get() returns a new LanleRioRemote.
     */
    override fun get(): Any {
        return LanleRioRemote(apiProvider.get(), parameterProvider.get(), handlerProvider.get())
    }
}
