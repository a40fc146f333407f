package app.di

import app.api.ApiEndpoint
import javax.inject.Provider

/**
 * The base URL that the *ServiceProvider factories build their Retrofit services on: the app URL of
 * the endpoint (its scheme, host and port replaced by the catalogue.endpoint setting when it is set).
 * Read again on every get().
 */
class BaseUrlProvider(private val endpointProvider: Provider<ApiEndpoint>) : Provider<String> {
    override fun get(): String = endpointProvider.get().getAppUrl()
}
