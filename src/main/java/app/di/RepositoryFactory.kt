/*
 * Builds a new CatalogueRepository on each get call, passing the catalogue api, then the
 * RegionInfo from apiFileProvider, then the ErrorMapper from apiParameterProvider.
 */
package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.repository.CatalogueRepository
import javax.inject.Provider
import dagger.internal.Factory

public class RepositoryFactory(@JvmField public val apiCategoryProvider: Provider<CatalogueRepository.Api>, @JvmField public val apiFileProvider: Provider<RegionInfo>, @JvmField public val apiParameterProvider: Provider<ErrorMapper>) : Factory<Any> {

    public override fun get(): Any = let {
       CatalogueRepository(apiCategoryProvider.get(), apiFileProvider.get(), apiParameterProvider.get())
    }
}
