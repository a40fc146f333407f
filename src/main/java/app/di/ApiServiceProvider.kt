package app.di

import app.cms.home.CmsRemoteClient
import app.data.ErrorMapper
import app.data.RegionInfo

class ApiServiceProvider(val apiProvider: ft.a_2<CmsRemoteClient.CmsApi>, val parameterProvider: ft.a_2<RegionInfo>, val errorHandlerProvider: ft.a_2<ErrorMapper>) : vp.b_2<Any> {

    /**
     * Every call creates a separate CmsRemoteClient, so callers never share an instance through
     * this provider.
     */
    override fun get(): Any {
        return CmsRemoteClient(apiProvider.get(), parameterProvider.get(), errorHandlerProvider.get())
    }
}
