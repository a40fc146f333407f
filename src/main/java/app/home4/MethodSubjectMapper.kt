/*
 * For one eligibility status, maps every value of defaultCardMethodSubject to a pair of that value
 * and the status. This gives the downstream consumer both together, in the pair shape
 * MigrationEligibilityHandler accepts.
 */
package app.home4

import io.reactivex.Observable
import payment.EligibilityStatus
import provision.MigrationInfo
import kotlin.jvm.internal.Lambda

class MethodSubjectMapper(val viewModel: MembershipViewModel) : Lambda<Observable<Pair<MigrationInfo, EligibilityStatus>>>(1), (EligibilityStatus) -> Observable<Pair<MigrationInfo, EligibilityStatus>> {
    override fun invoke(it: EligibilityStatus): Observable<Pair<MigrationInfo, EligibilityStatus>> {
        return viewModel.paymentDataManager.defaultCardMethodSubject.map(PairWithStatusHandler(it))
    }
}
