package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.lanlerio.LanleRioRemote

class HandlerServiceFactory(
    val apiProvider: javax.inject.Provider<LanleRioRemote.LanleRioApi>,
    val parameterProvider: javax.inject.Provider<RegionInfo>,
    val handlerProvider: javax.inject.Provider<ErrorMapper>
) : dagger.internal.Factory<Any> {
    /**
     * The providers are read on every call, so each get() returns a new LanleRioRemote.
     */
    override fun get(): Any {
        return LanleRioRemote(apiProvider.get(), parameterProvider.get(), handlerProvider.get())
    }
}
