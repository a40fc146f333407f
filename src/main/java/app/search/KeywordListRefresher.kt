/*
 * When invoked, ignores the holder and reloads the parent fragment's keyword product list from its
 * initial data.
 */
package app.search

import app.config.InstanceHolder

class KeywordListRefresher(
    private val parent: SearchContentsFragment,
) : Function1<InstanceHolder, Unit> {

    override fun invoke(p1: InstanceHolder) {
        parent.keywordProductListViewModel.loadInitialData()
    }
}
