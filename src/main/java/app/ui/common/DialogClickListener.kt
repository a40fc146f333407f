/*
 * Closes an ImageOnlyDialog on click: action 0 only dismisses it, while any other value also posts
 * an empty fragment result under "onClickImageListener" for a listener registered on that key.
 */
package app.ui.common

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult

class DialogClickListener(private val dialog: ImageOnlyDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                dialog.setFragmentResult("onClickImageListener", Bundle(0))
            }
        }
    }
}
