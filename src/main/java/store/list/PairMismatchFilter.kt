/*
 * Predicate that passes every pair except one equal to StoreListUseCaseImpl.LOADING_LOCATION.
 */
package store.list

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl

object PairMismatchFilter: (Pair<String, Boolean>) -> Boolean {

    override fun invoke(it: Pair<String, Boolean>) = it != StoreListUseCaseImpl.LOADING_LOCATION
}
