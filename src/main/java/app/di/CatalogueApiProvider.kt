/*
 * Builds a new AccountRemoteDataSource on each get() call from the AccountApi, RegionInfo and
 * ErrorMapper providers, passed to the constructor in that order.
 */
package app.di

import app.account.linkage.AccountRemoteDataSource
import app.data.ErrorMapper
import app.data.RegionInfo
import dagger.internal.Factory
import javax.inject.Provider

class CatalogueApiProvider(
    val api: Provider<AccountRemoteDataSource.AccountApi>,
    val parameter: Provider<RegionInfo>,
    val apiErrorHandler: Provider<ErrorMapper>
): Factory<Any> {

    override fun get(): Any {
        return AccountRemoteDataSource(api.get(), parameter.get(), apiErrorHandler.get())
    }
}
