/*
 * Routes two kinds of result back to a MemberFragment: payment activity results reach
 * paymentCallback, and Qualtrics targeting results open the survey when targeting passes.
 */
package app.member.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult

class MemberResultCallback(private val fragment: MemberFragment) :
    ActivityResultCallback<ActivityResult>, IQualtricsCallback {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or extra counts as false, and non-OK results are ignored.
            val openLogin = result.data?.getBooleanExtra("openLogin", false) ?: false
            fragment.paymentCallback(openLogin)
        }
    }

    override fun run(result: TargetingResult) {
        if (result.passed()) {
            Qualtrics.instance().displayTarget(fragment.requireContext(), result.getSurveyUrl())
        }
    }
}
