/*
 * Alert that reports a missing app passcode. Cancel closes it, and the positive button passes the
 * tap on to DialogActionListener, built from this dialog and DEFAULT_VALUE.
 */
package app.payment2

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

/**
 * App 패스코드가 등록되지 않은 경우, 띄우는 에러창 다이얼로그
 */
class PasscodeNotSetDialog : DialogFragment() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * With a null negative listener, Cancel only dismisses the dialog, because AlertDialog buttons
     * dismiss on their own.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog)
            .setTitle(R.string.text_uqpay_error_da_passcode_not_set_title)
            .setMessage(R.string.text_uqpay_error_da_passcode_not_set_description)
            .setNegativeButton(R.string.text_app_update_dialog_cancel, null)
            .setPositiveButton(R.string.text_uqpay_passcode_setting,
                DialogActionListener(this@PasscodeNotSetDialog, DEFAULT_VALUE))
            .create()

}
