/*
 * Shows the alert about blocked camera access and routes its outcome to the two callbacks given at
 * construction. OK opens the app settings, while Cancel or dismissing the dialog starts the image
 * chooser. Each button's listener gets this dialog and an index that picks which callback runs.
 */
package app.webauth

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dorritor.kr.catalogue.R

class CameraPermissionDialog(
    val openAppSetting: () -> Unit,
    val startImageChooser: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomDialog)
        builder.setTitle(R.string.text_camera)
        builder.setMessage(R.string.text_prohibited_camera_access)
        // Index 0 makes the listener call openAppSetting, and 1 makes it call startImageChooser.
        return builder
            .setPositiveButton(
                R.string.text_ok,
                DialogClickListener(
                    this,
                    0
                )
            )
            .setNegativeButton(
                R.string.text_cancel,
                DialogClickListener(
                    this,
                    1
                )
            )
            .create()
    }

    /**
     * A back press or a tap outside the dialog also falls through to the chooser.
     */
    override fun onCancel(dialog: DialogInterface) {
        startImageChooser()
    }
}
