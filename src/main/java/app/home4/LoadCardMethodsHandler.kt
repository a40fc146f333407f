/*
 * Ignores its input and feeds paymentEligibility through flatMapObservable with
 * MethodSubjectMapper, returning the resulting observable typed as Any.
 */
package app.home4

import app.config.InstanceHolder
import kotlin.jvm.internal.Lambda

class LoadCardMethodsHandler(val viewModel: MembershipViewModel) : Lambda<Any>(1), (InstanceHolder) -> Any {
    override fun invoke(it: InstanceHolder): Any {
        return viewModel.paymentDataManager.paymentEligibility.flatMapObservable(MethodSubjectMapper(viewModel))
    }
}
