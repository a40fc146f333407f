/*
 * Each get() constructs a new CollectionRemote from the session API interface, region info and
 * error mapper, fetched from their providers at call time rather than at factory creation.
 */
package app.di

import app.collection.CollectionRemote
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiSessionProvider(val apiProvider: javax.inject.Provider<CollectionRemote.SessionApiInterface>, val parameterProvider: javax.inject.Provider<RegionInfo>, val errorHandlerProvider: javax.inject.Provider<ErrorMapper>) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return CollectionRemote(apiProvider.get(), parameterProvider.get(), errorHandlerProvider.get())
    }
}
