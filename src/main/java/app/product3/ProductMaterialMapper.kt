package app.product3

import app.data.Converter
import com.quamenix.data.product.entity.local.ProductCache

/**
 * Maps one cached product into the material and description texts of its detail page (the
 * repository's materials mapper). Missing texts become "", except the three origin and maker
 * texts, which the model keeps nullable.
 */
class ProductMaterialMapper : Converter<ProductMaterialBusinessModel, ProductCache> {

    override fun convert(from: ProductCache): ProductMaterialBusinessModel {
        val material = from.material
        // the representative flag is the first flag marked representative
        val representativeFlag = from.flags?.firstOrNull { it.representative == true }
        // the representative colour is the colour shown first (the cached display code)
        val representativeColorCode = from.colors
            ?.firstOrNull { it.displayCode == from.displayCode }?.code
            ?: from.displayCode
        return ProductMaterialBusinessModel(
            // cached data younger than one hour counts as present
            cached = System.currentTimeMillis() - from.cachedAt < CACHE_LIFETIME_MILLIS,
            l1Id = from.l1Id.orEmpty(),
            name = from.name.orEmpty(),
            careInstruction = material?.careInstruction.orEmpty(),
            composition = material?.composition.orEmpty(),
            genderName = from.genderName.orEmpty(),
            id = from.productId.orEmpty(),
            longDescription = from.longDescription.orEmpty(),
            shortDescription = from.shortDescription.orEmpty(),
            sizeChartUrl = from.sizeChartUrl.orEmpty(),
            sizeInformation = (from.sizeInformation ?: material?.sizeInformation).orEmpty(),
            washingInformation = material?.washingInformation.orEmpty(),
            catchCopy = from.promoConditionText.orEmpty(),
            representativeColorCode = representativeColorCode.orEmpty(),
            representativeFlagCode = representativeFlag?.code.orEmpty(),
            representativeFlagId = representativeFlag?.id.orEmpty(),
            representativeFlagName = representativeFlag?.name.orEmpty(),
            l1Ids = from.l1Ids?.joinToString(",").orEmpty(),
            designInformation = material?.designDetail.orEmpty(),
            extraInformation = material?.freeInformation.orEmpty(),
            countriesOfOrigin = material?.countryOfOrigin,
            // the cached material holds no maker or importer texts
            manufacturerInformation = null,
            importerInformation = null
        )
    }

    companion object {
        private const val CACHE_LIFETIME_MILLIS = 3600000L
    }
}
