/*
 * Creates a fresh CmsRemoteClient on every get() call, pulling the CMS API, region info and error
 * mapper from the three injected providers in argument order.
 */
package app.di

import app.cms.home.CmsRemoteClient
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiServiceProvider(val apiProvider: javax.inject.Provider<CmsRemoteClient.CmsApi>, val parameterProvider: javax.inject.Provider<RegionInfo>, val errorHandlerProvider: javax.inject.Provider<ErrorMapper>) : dagger.internal.Factory<Any> {

    override fun get(): Any {
        return CmsRemoteClient(apiProvider.get(), parameterProvider.get(), errorHandlerProvider.get())
    }
}
