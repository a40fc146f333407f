/*
 * Wraps an untyped function as an RxJava Function and checks its result against the type that
 * index selects. apply calls the function once, casts the result for that index, and rejects null
 * with an IllegalStateException that names the index.
 */
package app.home2

import app.catalogue.content.HomeBusinessModel
import app.catalogue.content.NormalBannerHorizontalListData
import app.product.model.ProductRecommendationBusinessModel
import message.MessageBusinessModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource

class FunctionDispatcher(
    private val function: (Any?) -> Any?,
    private val index: Int
) : Function<Any, Any> {
    /**
     * checkNotNull is needed because RxJava 3 functions must not return null, and the index in the
     * message shows which slot failed.
     */
    override fun apply(t: Any): Any =
        checkNotNull(dispatch(t)) { "FunctionDispatcher $index gave null" }

    private fun dispatch(t: Any?): Any? {
        // Each cast checks only the result's runtime class, so a Pair's or List's contents go
        // unchecked and a wrong type throws ClassCastException. For example, index 7 accepts a
        // Boolean but throws on a String. Any index outside 0 to 28 expects
        // NormalBannerHorizontalListData.
        return when (index) {
            // Because the casts are to nullable types, a null result gets through here and apply
            // reports it with the index instead of a cast error.
            0 -> function(t) as ProductRecommendationBusinessModel?
            1 -> function(t) as Pair<*, *>?
            2 -> function(t) as HomeBusinessModel?
            3 -> function(t) as SingleSource<*>?
            4 -> function(t) as SingleSource<*>?
            5 -> function(t) as CompletableSource?
            6 -> function(t) as CompletableSource?
            7 -> function(t) as Boolean?
            8 -> function(t) as SingleSource<*>?
            9 -> function(t) as CompletableSource?
            10 -> function(t) as SingleSource<*>?
            11 -> function(t) as Boolean?
            12 -> function(t) as ProductRecommendationBusinessModel?
            13 -> function(t) as ProductRecommendationBusinessModel?
            14 -> function(t) as ObservableSource<*>?
            15 -> function(t) as ObservableSource<*>?
            16 -> function(t) as Pair<*, *>?
            17 -> function(t) as SingleSource<*>?
            18 -> function(t) as ObservableSource<*>?
            19 -> function(t) as SingleSource<*>?
            20 -> function(t) as ObservableSource<*>?
            21 -> function(t) as Pair<*, *>?
            22 -> function(t) as Pair<*, *>?
            23 -> function(t) as SingleSource<*>?
            24 -> function(t) as SingleSource<*>?
            25 -> function(t) as MessageBusinessModel?
            26 -> function(t) as MessageBusinessModel?
            27 -> function(t) as List<*>?
            28 -> function(t) as List<*>?
            else -> function(t) as NormalBannerHorizontalListData?
        }
    }
}
