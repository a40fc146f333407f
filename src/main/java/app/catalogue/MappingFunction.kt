/*
 * Adapts a Kotlin function to RxJava's Function by applying it to each value and casting the
 * result to a type chosen by kind. The cast checks only the result: a result of another type
 * throws ClassCastException. A null result throws for every kind, since all target types are
 * non-null. Any kind outside 0 to 28 casts to ProductRecommendationBusinessModel, the same as 28.
 */
package app.catalogue

import app.account.presenter.NetworkState
import cms.CmsBlock
import app.config.InstanceHolder
import app.filter.section.ProductFacets
import app.product.model.ProductBusinessModel
import app.product.model.ProductCollectionBusinessModel
import app.product.model.ProductRecommendationBusinessModel
import com.dorritor.ja.catalogue.screen.common.businessmodel.FlutterRemoteConfigBusinessModel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class MappingFunction(val function: (Any?)-> Any?, val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Example: if the function returns listOf(1), kind 3 or 9 returns that list, but kind 14
        // throws because a list is not a ProductBusinessModel. Kinds that share a type behave
        // identically, for instance all seven Boolean kinds.
        return when(kind) {
            0 -> function.invoke(value) as CompletableSource
            1 -> function.invoke(value) as CmsBlock
            2 -> function.invoke(value) as InstanceHolder
            // Any List or Set also passes this Iterable check.
            3 -> function.invoke(value) as Iterable<*>
            4 -> function.invoke(value) as SingleSource<*>
            5 -> function.invoke(value) as FlutterRemoteConfigBusinessModel
            6 -> function.invoke(value) as Boolean
            7 -> function.invoke(value) as CompletableSource
            8 -> function.invoke(value) as Map<*, *>
            9 -> function.invoke(value) as List<*>
            10 -> function.invoke(value) as Boolean
            11 -> function.invoke(value) as CompletableSource
            12 -> function.invoke(value) as NetworkState
            13 -> function.invoke(value) as List<*>
            14 -> function.invoke(value) as ProductBusinessModel
            15 -> function.invoke(value) as Boolean
            16 -> function.invoke(value) as Boolean
            17 -> function.invoke(value) as ObservableSource<*>
            18 -> function.invoke(value) as List<*>
            19 -> function.invoke(value) as ProductCollectionBusinessModel
            20 -> function.invoke(value) as Boolean
            21 -> function.invoke(value) as ObservableSource<*>
            22 -> function.invoke(value) as CompletableSource
            23 -> function.invoke(value) as Boolean
            24 -> function.invoke(value) as Boolean
            25 -> function.invoke(value) as CompletableSource
            26 -> function.invoke(value) as CompletableSource
            27 -> function.invoke(value) as  ProductFacets
            28 -> function.invoke(value) as ProductRecommendationBusinessModel
            else -> function.invoke(value) as ProductRecommendationBusinessModel
        }
    }
}
