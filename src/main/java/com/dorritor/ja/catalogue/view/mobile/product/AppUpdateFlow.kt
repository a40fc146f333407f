package com.dorritor.ja.catalogue.view.mobile.product

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

/**
 * The request code of the flexible update flow; FlexibleUpdateHelper.onUpdateResult logs the
 * result of this request.
 */
const val FLEXIBLE_UPDATE_REQUEST_CODE = 1

/**
 * Starts Play's flexible update flow for info from activity; its result comes back to the
 * activity's onActivityResult with FLEXIBLE_UPDATE_REQUEST_CODE.
 */
fun AppUpdateManager.startUpdate(info: AppUpdateInfo, activity: Activity): Boolean =
    startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, FLEXIBLE_UPDATE_REQUEST_CODE)
