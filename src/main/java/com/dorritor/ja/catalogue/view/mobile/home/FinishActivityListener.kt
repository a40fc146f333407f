package com.dorritor.ja.catalogue.view.mobile.home

import android.content.DialogInterface

/**
 * The button of HomeActivity's test-account dialog: it closes the activity (the work of
 * DialogActionListener's kind 3).
 */
class FinishActivityListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
