/*
 * Turns a fetched style page and its favorite style IDs, in the pair form StyleIdsLoader produces,
 * into a home data set. It then emits that set on repository.stylesForHome, keyed by the request
 * that produced it. Responses with a null result are dropped silently.
 */
package app.product

import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.product.entity.HomeStylingDataSet
import com.quamenix.data.product.entity.HomeStylingListResult

class StyleDataSetEmitter(val dataType: CmsDataType,
                                  val l2s: Boolean,
                                  val styles:(String?),
                                  val productId: String?,
                                  val hashTag: String?,
                                  val repository: StylesRepository<Any, Any, Any>) : Function1<Pair<SPAResponseT<HomeStylingListResult>, List<String>>, Unit> {

    /**
     * Always true, and passed into each HomeStylingDataSet.
     */
    val hasStyleBookRef = true

    override fun invoke(responseStylesPair: Pair<SPAResponseT<HomeStylingListResult>, List<String>>) {
        val response = responseStylesPair.first.result
        if (response != null) {
            // The key joins the data type name, the l2s flag and the field that type selects; for
            // example, STYLE_IDS with l2s true and styles "101,102" gives
            // "STYLE_IDS:true:101,102".
            val key = when (dataType) {
                CmsDataType.STYLE_IDS -> "STYLE_IDS:$l2s:$styles"
                CmsDataType.PRODUCT_IDS_PLUS_COLOR -> "PRODUCT_IDS_PLUS_COLOR:$l2s:$productId"
                CmsDataType.HASH_TAG -> "HASH_TAG:$l2s:$hashTag"
            }
            repository.stylesForHome.onNext(Pair(key, repository.stylesHomeMapper.convert(HomeStylingDataSet(response, responseStylesPair.second, hasStyleBookRef))))
        }
    }
}
