package app.di

import app.collection.CollectionRemote
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiSessionProvider(val apiProvider: ft.a_2<CollectionRemote.SessionApiInterface>, val parameterProvider: ft.a_2<RegionInfo>, val errorHandlerProvider: ft.a_2<ErrorMapper>) : vp.b_2<Any> {
    /**
     * Every call creates a separate CollectionRemote from the providers' current values.
     */
    override fun get(): Any {
        return CollectionRemote(apiProvider.get(), parameterProvider.get(), errorHandlerProvider.get())
    }
}
