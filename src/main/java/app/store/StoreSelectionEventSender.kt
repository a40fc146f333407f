/*
 * Whatever InstanceHolder it receives, it emits the InstanceHolder object itself on the view
 * model's refreshSubject.
 */
package app.store

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.functions.Function1

class StoreSelectionEventSender(
    private val self: StoreSelectionViewModel
) : Function1<InstanceHolder, Unit> {

    override fun invoke(it: InstanceHolder) {
        self.refreshSubject.onNext(InstanceHolder)
    }
}
