/*
 * Deactivation-dialog action that sets RESULT_OK on the host activity and finishes it, if the
 * fragment is attached.
 */
package bankinput

import android.app.Activity

class FinishActivityAction(
        private val fragment: BankInputFormFragment
) : () -> Unit {

    override fun invoke() {
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.activity?.finish()
    }
}
