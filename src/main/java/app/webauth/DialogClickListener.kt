package app.webauth

import android.content.DialogInterface

class DialogClickListener(
    private val dialogFragment: CameraPermissionDialog,
    private val buttonIndex: Int
) : DialogInterface.OnClickListener {
    /**
     * Dispatches on the index fixed at construction, not on the which argument supplied by the
     * dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 0 is the positive button, anything else the negative one
        when (buttonIndex) {
            0 -> dialogFragment.openAppSetting()
            else -> dialogFragment.startImageChooser()
        }
    }
}
