/*
 * Reports RESULT_OK and finishes the host activity; both calls are skipped when the fragment has
 * no activity.
 */
package app.cardregistration

import android.app.Activity

class FinishActivityAction(private val fragment: CardRegistrationFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
