package app.productlist2

import io.reactivex.rxjava3.core.Observable

/**
 * A product list view model that can replace the shown category by another one: the screen pops
 * its tab's stack to the root and opens the route that [replaceCategory] emits.
 */
interface ReplaceCategoryViewModel {
    /** The routes (deep link paths) of the categories to show instead. */
    val replaceCategory: Observable<String>
}
