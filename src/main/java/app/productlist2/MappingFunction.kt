/*
 * Wraps a Kotlin lambda as an RxJava Function so it can be passed to operators such as map. kind
 * picks a branch, but every branch, including the else for values outside 0–28, returns mapper(t)
 * cast to R. Kinds 21 and 22 first evaluate StoreListUseCaseImpl.LOADING_LOCATION, but their
 * result still comes only from mapper.
 */
package app.productlist2

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import io.reactivex.rxjava3.functions.Function as MapFunction

class MappingFunction<T : Any, R : Any> constructor(
    val mapper: (T) -> R,
    val kind: Int
) :
    MapFunction<T, R> {
    /**
     * Generics are erased, so the casts to T and R are not checked here; a wrong type only fails
     * where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T): R {
        return when (kind) {
            0 -> mapper(t as T) as R
            1 -> mapper(t as T) as R
            2 -> mapper(t as T) as R
            3 -> mapper(t as T) as R
            4 -> mapper(t as T) as R
            5 -> mapper(t as T) as R
            6 -> mapper(t as T) as R
            7 -> mapper(t as T) as R
            8 -> mapper(t as T) as R
            9 -> mapper(t as T) as R
            10 -> mapper(t as T) as R
            11 -> mapper(t as T) as R
            12 -> mapper(t as T) as R
            13 -> mapper(t as T) as R
            14 -> mapper(t as T) as R
            15 -> mapper(t as T) as R
            16 -> mapper(t as T) as R
            17 -> mapper(t as T) as R
            18 -> mapper(t as T) as R
            19 -> mapper(t as T) as R
            20 -> mapper(t as T) as R
            21 -> {
                // This expression's value is discarded, so the result is the same as for every
                // other kind.
                StoreListUseCaseImpl.LOADING_LOCATION
                mapper(t as T) as R
            }
            22 -> {
                StoreListUseCaseImpl.LOADING_LOCATION
                mapper(t as T) as R
            }
            23 -> mapper(t as T) as R
            24 -> mapper(t as T) as R
            25 -> mapper(t as T) as R
            26 -> mapper(t as T) as R
            27 -> mapper(t as T) as R
            28 -> mapper(t as T) as R
            else -> mapper(t as T) as R
        }
    }
}
