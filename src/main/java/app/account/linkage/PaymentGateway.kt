package app.account.linkage

import com.quamenix.data.uqpay.entity.PayInformation
import qs.q_2
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

/**
 * Account and linkage operations of a payment service. No member shown uses the ACCOUNT or LINKAGE
 * type parameters. Birthday, token and storePaymentType may be null, but names may not.
 */
interface PaymentGateway<ACCOUNT, LINKAGE> {

    val shippingInfo: ObservableHide

    val userInfo: ObservableHide

    val cardInfo: ObservableHide

    val brandInfo: ObservableHide

    val accountState: SingleFromCallable

    val linkageStatus: CompletableFromSingle

    fun createAccountRequest(firstName: String, lastName: String, birthday: String?,
                             token: String?, isMaleGender: Boolean, isOptAction: Boolean): q_2

    fun createLinkage(firstName: String, lastName: String,
                      isSaveInfo: Boolean, useSavedInfo: Boolean,
                      storePaymentType: PayInformation?): CompletableResumeNext

    fun applyLinkage(signedInfo: Map<String, Any>)

    fun createLinkageCheck(refresh: Boolean): CompletableResumeNext

    fun createLinkageRequest(cartInfo: Boolean, refresh: Boolean): CompletableResumeNext

    fun createCheckout(isSaveCard: Boolean, isInternational: Boolean): SingleFlatMapCompletable
}
