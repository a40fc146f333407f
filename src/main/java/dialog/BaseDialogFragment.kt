package dialog

import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Base of the payment and onboarding dialogs: builders for the alert dialogs they show. Every
 * button closes the dialog after running its action; a null action only closes it.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** A titled alert with one button that runs action. */
    fun showAlertDialog(title: Int, message: Int, positiveLabel: Int, action: () -> Unit): Dialog =
        buildDialog(title, getString(message), positiveLabel, action)

    /** A titled question: the positive button runs onPositive, a cancel button runs onNegative. */
    fun showConfirmDialog(
        title: Int,
        message: Int,
        positiveLabel: Int,
        onPositive: () -> Unit,
        onNegative: (() -> Unit)? = null
    ): Dialog = buildDialog(title, getString(message), positiveLabel, onPositive, android.R.string.cancel, onNegative)

    /** Same as [showConfirmDialog]. */
    fun createConfirmDialog(
        title: Int,
        message: Int,
        positiveLabel: Int,
        onPositive: () -> Unit,
        onNegative: (() -> Unit)? = null
    ): Dialog = showConfirmDialog(title, message, positiveLabel, onPositive, onNegative)

    /** Same as [showConfirmDialog]. */
    fun createDialog(
        title: Int,
        message: Int,
        positiveLabel: Int,
        onPositive: () -> Unit,
        onNegative: (() -> Unit)?
    ): Dialog = showConfirmDialog(title, message, positiveLabel, onPositive, onNegative)

    /** A titled message with one button that runs action. */
    fun createMessageDialog(title: Int, message: Int, positiveLabel: Int, action: () -> Unit): Dialog =
        buildDialog(title, getString(message), positiveLabel, action)

    /** An untitled message with an OK button. */
    fun createMessageDialog(message: String): Dialog = BaseDialogFragment.createMessageDialog(this, message)

    /** A titled alert whose one button (txtBtn1) runs click1. */
    fun createAlertDialog(title: Int, message: Int, txtBtn1: Int, click1: () -> Unit, cancelable: Boolean = true): Dialog {
        isCancelable = cancelable
        return buildDialog(title, getString(message), txtBtn1, click1)
    }

    /** A titled alert whose one button runs dismissAction, if any. */
    fun createAlertDialog(title: Int, message: Int, positiveButtonResid: Int, dismissAction: (() -> Unit)? = null): Dialog =
        buildDialog(title, getString(message), positiveButtonResid, dismissAction)

    /** A titled alert with two buttons: txtBtn1 runs click1 and txtBtn2 runs click2. */
    fun createAlertDialog(
        title: Int,
        message: String,
        txtBtn1: Int,
        txtBtn2: Int,
        click1: () -> Unit,
        click2: () -> Unit,
        cancelable: Boolean
    ): Dialog {
        isCancelable = cancelable
        return buildDialog(title, message, txtBtn1, click1, txtBtn2, click2)
    }

    private fun buildDialog(
        title: Int,
        message: CharSequence,
        positiveLabel: Int,
        onPositive: (() -> Unit)?,
        negativeLabel: Int? = null,
        onNegative: (() -> Unit)? = null
    ): Dialog {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveLabel) { _, _ -> onPositive?.invoke() }
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel) { _, _ -> onNegative?.invoke() }
        }
        return builder.create()
    }

    companion object {
        /** An untitled message with an OK button, shown by fragment. */
        fun createMessageDialog(fragment: Fragment, message: String): Dialog =
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }
}
