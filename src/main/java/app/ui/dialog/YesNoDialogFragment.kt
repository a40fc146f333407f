package app.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

/**
 * The error dialog that asks whether to try again: the retry button runs onYes, the cancel button
 * runs onNo. Both actions live in the instance, so the dialog is not kept over recreation.
 */
class YesNoDialogFragment(
    // The JVM function interface, which the callers' action classes implement.
    private val onYes: kotlin.jvm.functions.Function0<Unit>,
    private val onNo: () -> Unit
) : DialogFragment() {

    /** The constructor that the framework restores the dialog with; onCreateDialog then dismisses it. */
    constructor() : this(object : kotlin.jvm.functions.Function0<Unit> { override fun invoke() {} }, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without its actions (recreated by the system) the dialog has nothing to offer.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        return AlertDialog.Builder(requireContext(), R.style.CustomDialog)
            .setTitle(R.string.text_error)
            .setMessage(R.string.text_app_error_general)
            .setPositiveButton(R.string.text_retry) { _, _ -> onYes.invoke() }
            .setNegativeButton(R.string.text_cancel) { _, _ -> onNo() }
            .create()
    }
}
