/*
 * Stores a fetched styling list under its section key, then refreshes the style list of each
 * styling entry in the styles subject whose rebuilt key has a stored list. A key joins the data
 * type name, the official flag and that type's ids or hashtags, so a fetched list and an entry
 * must build the same string to be linked.
 */
package app.home2

import app.catalogue.content.SourceType
import app.catalogue.content.StylingData
import app.product.model.HomeStylingListBusinessModel
import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.screen.home.HomeViewModel

class HomeStylingUpdater(
    private val viewModel: HomeViewModel
) : Function1<Pair<String?, HomeStylingListBusinessModel>, Unit> {
    override fun invoke(pair: Pair<String?, HomeStylingListBusinessModel>) {
        val key = pair.first
        val styling = pair.second
        // A null key stores nothing, but existing entries are still refreshed below.
        key?.let {
            viewModel.sectionViews[it] = styling.items
        }
        viewModel.stylesSubject.value?.filter { it.layoutData is StylingData }?.forEach {
            val stylingData = it.layoutData as StylingData
            val isOfficial = stylingData.type == SourceType.OFFICIAL.key
            // For example, an official STYLE_IDS entry builds "STYLE_IDS:true:" followed by its
            // styleIds text, and any other data type builds "-".
            val key = when (stylingData.dataType) {
                CmsDataType.STYLE_IDS -> {
                    "${CmsDataType.STYLE_IDS.name}:${isOfficial}:${stylingData.styleIds.orEmpty()}"
                }
                CmsDataType.HASH_TAG -> {
                    "${CmsDataType.HASH_TAG.name}:${isOfficial}:${stylingData.hashTags.orEmpty()}"
                }
                CmsDataType.PRODUCT_IDS_PLUS_COLOR -> {
                    "${CmsDataType.PRODUCT_IDS_PLUS_COLOR.name}:${isOfficial}:${stylingData.productIdAndColor?.default?.joinToString(
                        ","
                    )}"
                }
                else -> {
                    "-"
                }
            }
            // Entries whose key has no stored list keep their current styles.
            viewModel.sectionViews[key]?.let {
                val styles = it.toMutableList()
                // ロックした上でスタイル一覧を置き換える
                synchronized(stylingData.styleList) {
                    stylingData.styleList.clear()
                    stylingData.styleList.addAll(styles.toMutableList())
                }
            }
        }
    }
}
