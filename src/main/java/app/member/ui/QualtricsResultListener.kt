/*
 * Marks the "qualtrics" fragment result as received and, if the Qualtrics project is already
 * initialized, starts intercept evaluation; the key and bundle themselves are ignored.
 */
package app.member.ui

import android.os.Bundle
import com.qualtrics.digital.Qualtrics

class QualtricsResultListener(private val fragment: MemberFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(p1: String, p2: Bundle) {
        fragment.bundleReceived = true
        if (fragment.projectInitialized) {
            Qualtrics.instance().evaluateTargetingLogic(
                fragment.featureFlagsConfiguration.qualtricsInterceptId,
                MemberResultCallback(fragment)
            )
        }
    }
}
