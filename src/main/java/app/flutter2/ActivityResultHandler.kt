/*
 * Routes three kinds of callback (activity results, task completion and survey targeting) through
 * one handler, and the kind fixed at construction picks the branch. Activity results write into
 * the fragment's view model: the login state, the membership or linkage status, or the order
 * status. A completion either stores the review info on the fragment, where the review flow later
 * reads it, or saves the review time and logs an analytics event. A survey targeting result that
 * passed opens the Qualtrics survey at its URL.
 */
package app.flutter2

import analytics.AnalyticsTracker2
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.play.core.review.ReviewInfo
import com.qualtrics.digital.IQualtricsCallback
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.kotlin.addTo

// ActivityResultHandler processes an activity result.
internal class ActivityResultHandler(
    private val fragment: FlutterSingleContainerFragment,
    private val kind: Int
) : ActivityResultCallback<Any?>, pf.a_2, IQualtricsCallback {
    override fun onActivityResult(data: Any?) {
        when (kind) {
            KIND_EDIT_LOGIN -> {
                // The cast throws ClassCastException unless a Boolean arrives, so this kind only
                // fits a launcher that returns a Boolean.
                val isLoggedIn = data as Boolean
                fragment.singleContainerViewModel.isLoggedInState.g(isLoggedIn)
            }
            KIND_GMO_PAYMENT -> {
                val result = data as ActivityResult
                // RESULT_OK refreshes membership with false; any other code, such as a cancel,
                // sets the linkage status to false instead.
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.singleContainerViewModel.membershipUseCase.refreshMembership(false)
                } else {
                    fragment.singleContainerViewModel.isLinkageStatus.g(false)
                }
            }
            else -> {
                val result = data as ActivityResult
                // KIND_REVIEW_INFO_REQUEST and KIND_CONFIRMATION_REVIEW also land here; clearing
                // orderNo after a refresh keeps a later OK result from refreshing again.
                if (result.resultCode == Activity.RESULT_OK && fragment.orderNo != null) {
                    fragment.singleContainerViewModel.orderStatusUseCase.refreshOrderStatus()
                    fragment.orderNo = null
                }
            }
        }
    }

    override fun onComplete(task: pf.d_2) {
        when (kind) {
            KIND_REVIEW_INFO_REQUEST -> {
                if (task.c()) {
                    // We can get the ReviewInfo object.
                    fragment.reviewInfo = task.b() as ReviewInfo?
                } else {
                    // There was some problem; it is only logged.
                    timber.log.Timber.w("Failed the in-app review's request.")
                }
            }

            else -> {
                // The flow has finished, so the time is stored.
                val flutterSingleContainerViewModel = fragment.singleContainerViewModel
                val completable = flutterSingleContainerViewModel.commonPreferencesDataManager
                    .saveReviewTime(System.currentTimeMillis())
                // The always-true predicate turns any error from the save into completion, and the
                // result is tracked in the view model's disposables.
                val disposable = CompletableOnErrorComplete(completable, Functions.alwaysTrue()).k()
                disposable.addTo(flutterSingleContainerViewModel.disposables)

                // Log the analytics event.
                AnalyticsTracker2.logCategoryUaEvent(
                    fragment.firebaseAnalyticsManager,
                    "app_review",
                    "display_dialog",
                    "promoting_dialog"
                )

                timber.log.Timber.i("Complete the in-app review's flow.")
            }
        }
    }

    override fun run(result: TargetingResult) {
        // A target that did not pass shows nothing.
        if (result.passed()) {
            // Display the survey
            val context = fragment.W2()
            Qualtrics.instance().displayTarget(context, result.surveyUrl)
        }
    }

    /**
     * KIND_EDIT_LOGIN and KIND_GMO_PAYMENT pick branches in onActivityResult and
     * KIND_REVIEW_INFO_REQUEST picks one in onComplete; every other value takes the else branches.
     */
    companion object {
        // Activity result that updates the membership or the linkage status.
        const val KIND_GMO_PAYMENT: Int = 2

        // Login state result.
        const val KIND_EDIT_LOGIN: Int = 1

        // In-app review info request.
        const val KIND_REVIEW_INFO_REQUEST: Int = 0

        // In-app review flow completion.
        const val KIND_CONFIRMATION_REVIEW: Int = 5
    }
}
