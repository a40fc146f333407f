/*
 * Ignores its argument and asks the fragment's dispatcher to open store selection with the O2O
 * key.
 */
package app.search.filter

import storeselection.StoreSelectionKey

/**
 * 매장 선택 화면을 연다
 */
class NavigateBackObserver(val owner: SingleFilterFragment):(Any?)->Unit{
    override fun invoke(p1: Any?) {
        owner.dispatcher.openStoreSelection(
            key= StoreSelectionKey.O2O
        )
    }
}
