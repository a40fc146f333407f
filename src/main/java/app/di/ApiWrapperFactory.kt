package app.di

import uri.fetch.UriRemoteSource

class ApiWrapperFactory(val apiProvider: ft.a_2<UriRemoteSource.UriApi>) : vp.b_2 {
    override fun get(): Any {
        // Each call reads the provider again and returns a new UriRemoteSource.
        return UriRemoteSource(apiProvider.get())
    }
}
