/*
 * Builds a StoreRemoteDataSourceImpl from a StoreApi and a RegionInfo, both read from their
 * providers again on each get() call.
 */
package app.di

import app.data.RegionInfo
import store.StoreRemoteDataSourceImpl
import dagger.internal.Factory
import javax.inject.Provider

class ApiParameterOnlyProvider(
    val api: Provider<StoreRemoteDataSourceImpl.StoreApi>,
    val parameter: Provider<RegionInfo>
): Factory<Any> {

    override fun get(): Any {
        return StoreRemoteDataSourceImpl(api.get(), parameter.get())
    }
}
