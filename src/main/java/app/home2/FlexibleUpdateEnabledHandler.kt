/*
 * Emits a flexible-update model for the held update info when both Booleans of the incoming pair
 * are true.
 */
package app.home2

import app.catalogue.content.FlexibleUpdateModel
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateAction
import com.dorritor.ja.catalogue.screen.home.FlexibleUpdateViewModel

class FlexibleUpdateEnabledHandler(
    private val model: FlexibleUpdateViewModel,
    private val updateAction: UpdateAction
) : Function1<Pair<Boolean, Boolean>, Unit> {
    override fun invoke(enabledAndFlag: Pair<Boolean, Boolean>) {
        val (enabled, flag) = enabledAndFlag
        // If either value is false nothing is emitted, so the relay's subscribers receive no
        // update offer.
        if (enabled && flag) {
            model.updateInfoRelay.onNext(
                FlexibleUpdateModel(model.appUpdateManager, updateAction)
            )
        }
    }
}
