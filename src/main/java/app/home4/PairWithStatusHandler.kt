/*
 * Holds one eligibility status and pairs every incoming migration info with it. This is the
 * mapping MethodSubjectMapper applies to each value.
 */
package app.home4

import provision.MigrationInfo
import payment.EligibilityStatus
import kotlin.jvm.internal.Lambda

class PairWithStatusHandler(val status: EligibilityStatus) : Lambda<Pair<MigrationInfo, EligibilityStatus>>(1), (MigrationInfo) -> Pair<MigrationInfo, EligibilityStatus> {
    override fun invoke(migrationInfo: MigrationInfo): Pair<MigrationInfo, EligibilityStatus> {
        return migrationInfo to status
    }
}
