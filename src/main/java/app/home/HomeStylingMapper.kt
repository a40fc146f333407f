/*
 * Converts a styling data set into a business list with one item per style, in the same order.
 * Each item carries an id, an image URL with a scheme, a favorite flag and the feature switch.
 */
package app.home

import app.data.Converter
import app.product.model.HomeStylingItem2
import app.product.model.HomeStylingListBusinessModel
import com.quamenix.data.product.entity.HomeStylingDataSet

internal class HomeStylingMapper : Converter<HomeStylingListBusinessModel, HomeStylingDataSet> {
    override fun convert(entity: HomeStylingDataSet): HomeStylingListBusinessModel {
        val items = ArrayList<HomeStylingItem2>(entity.response.styles.size)

        entity.response.styles.forEach {
            // Uses styleBookId if present, else styleHintId as text. If both are null, the
            // favorite check looks up null and the stored id is empty.
            val id = it.styleBookId ?: it.styleHintId?.toString()
            val imageUrl = if (it.styleImageUrl.startsWith("https:") || it.styleImageUrl.startsWith("http:") || it.styleImageUrl.isEmpty()) {
                it.styleImageUrl
            } else {
                "https:${it.styleImageUrl}"
            }

            items += HomeStylingItem2(
                id ?: "",
                imageUrl,
                entity.favoriteIdList.contains(id),
                entity.favoriteFeatureEnabled
            )
        }

        return HomeStylingListBusinessModel(items)
    }
}
