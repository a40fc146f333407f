/*
 * Casts the pair to Pair<Double, Double> and stores it as the view model's userLocation first,
 * then calls fetchStores(false).
 */
package app.store

import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.functions.Function1

class SelectedStorePairSetter(
    private val self: StoreSelectionViewModel
) : Function1<Pair<Any?, Any?>, Unit> {

    override fun invoke(it: Pair<Any?, Any?>) {
        self.userLocation = it as Pair<Double, Double>
        self.fetchStores(false)
    }
}
