package app.di

import app.data.ErrorMapper
import app.data.RegionInfo
import app.repository.CatalogueRepository
import ft.a_2
import vp.b_2

/**
 * The provider names do not match their types: apiFileProvider yields RegionInfo and
 * apiParameterProvider yields ErrorMapper.
 */
public class RepositoryFactory(@JvmField public val apiCategoryProvider: a_2<CatalogueRepository.Api>, @JvmField public val apiFileProvider: a_2<RegionInfo>, @JvmField public val apiParameterProvider: a_2<ErrorMapper>) : b_2<Any> {

    public override fun get(): Any = let {
       CatalogueRepository(apiCategoryProvider.get(), apiFileProvider.get(), apiParameterProvider.get())
    }
}
