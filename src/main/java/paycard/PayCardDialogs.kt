/*
 * Four dialogs for the pay card, each built as a platform AlertDialog from string resources in
 * onCreateDialog. Each button has a null listener, so tapping it only dismisses the dialog and
 * runs no other code. The coupon dialog is the only one that takes input: an image address from
 * its arguments, which Glide loads into the dialog's content view.
 */
package paycard

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dorritor.kr.catalogue.R

/** Pay is under maintenance. */
class MaintenanceDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.text_uqpay_maintenance_description)
            .setPositiveButton(R.string.text_ok, null)
            .create()
}

/** Pay cannot be used now. */
class PaymentErrorDialogFragment : DialogFragment() {
    /**
     * Unlike the other notices, this one shows a title above its message.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.text_uqpay_error_title)
            .setMessage(R.string.text_uqpay_error_not_available)
            .setPositiveButton(R.string.text_ok, null)
            .create()
}

/** How the pay code is used. */
class InfoDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.text_uqpay_info_description)
            .setPositiveButton(R.string.text_ok, null)
            .create()
}

/** A coupon: the image at argument "image". */
class CouponDialogFragment : DialogFragment() {
    /**
     * requireArguments throws if the fragment was created without an arguments bundle, so callers
     * must set one that holds "image".
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // adjustViewBounds lets the view resize its bounds to keep the loaded image's aspect
        // ratio.
        val image = ImageView(requireContext()).apply { adjustViewBounds = true }
        // Glide.with(this) ties the load to this fragment's lifecycle, so a pending load stops
        // when the fragment is destroyed.
        Glide.with(this).load(requireArguments().getString("image")).into(image)
        return AlertDialog.Builder(requireContext())
            .setView(image)
            .setPositiveButton(R.string.text_close, null)
            .create()
    }
}
