/*
 * Decides from a migration info and an eligibility status whether the view model is refreshing.
 * When refreshing is switched on while nothing is loading, it also logs an analytics event.
 */
package app.home4

import com.dorritor.ja.catalogue.ext.getBooleanValue
import payment.EligibilityStatus
import provision.MigrationInfo
import kotlin.jvm.internal.Lambda
import logging.Logger

class MigrationEligibilityHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (Pair<MigrationInfo, EligibilityStatus>) -> Unit {
    override fun invoke(value: Pair<MigrationInfo, EligibilityStatus>) {
        val (migrationInfo, status) = value
        Logger.instance.debug("needToFetchEligibleMigration : $migrationInfo , $status")
        // True only when the migration code is empty and the status is neither DISABLE nor
        // INELIGIBLE; an empty code with DISABLE gives false, and so does a non-empty code with
        // any status.
        val needToFetchEligibleMigration = migrationInfo.code.isEmpty() && status != EligibilityStatus.DISABLE && status != EligibilityStatus.INELIGIBLE
        with(viewModel) {
            if (needToFetchEligibleMigration) {
                isRefreshing.set(true)
                // The event is logged only while isLoading reads false.
                if (isRefreshing.get() && !isLoading.getBooleanValue()) {
                    firebaseAnalyticsManager.logCategoryUaEvent(category = "membership", action = "show_uqpay_easy_register_annotation", label = "uqpay_annotation")
                }
            } else isRefreshing.set(false)
        }
    }
}
