/*
 * Ignores the InstanceHolder it receives and pushes true onto the view model's availabilitySubject
 * on every call.
 */
package app.store

import app.config.InstanceHolder
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel
import kotlin.jvm.functions.Function1

class ProgressVisibilityUpdater(
    private val self: StoreSelectionViewModel
) : Function1<InstanceHolder, Unit> {

    override fun invoke(it: InstanceHolder) {
        self.availabilitySubject.onNext(true)
    }
}
