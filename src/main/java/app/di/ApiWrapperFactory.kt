/*
 * Gives Dagger a new UriRemoteSource on each get(), wrapping the API read from its provider.
 */
package app.di

import uri.fetch.UriRemoteSource

class ApiWrapperFactory(val apiProvider: javax.inject.Provider<UriRemoteSource.UriApi>) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return UriRemoteSource(apiProvider.get())
    }
}
