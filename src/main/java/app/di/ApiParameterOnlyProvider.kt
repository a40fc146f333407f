package app.di

import app.data.RegionInfo
import store.StoreRemoteDataSourceImpl
import factory.Factory
import provider.Provider

class ApiParameterOnlyProvider(
    val api: Provider<StoreRemoteDataSourceImpl.StoreApi>,
    val parameter: Provider<RegionInfo>
): Factory<Any> {

    /**
     * This client takes no error mapper; only the store api and region info are passed.
     */
    override fun get(): Any {
        return StoreRemoteDataSourceImpl(api.get(), parameter.get())
    }
}
