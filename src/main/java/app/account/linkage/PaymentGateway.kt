package app.account.linkage

import com.quamenix.data.uqpay.entity.PayInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Account and linkage operations of a payment service: LINKAGE is what the linkage streams emit,
 * ACCOUNT what a login gives. Birthday, token and storePaymentType may be null, but names may not.
 */
interface PaymentGateway<ACCOUNT : Any, LINKAGE : Any> {

    fun getBrandInfo(): Observable<Triple<String, List<String>, String>>

    fun getUserInfo(): Observable<LINKAGE>

    fun getCardInfo(): Observable<LINKAGE>

    fun getLinkageUid(): Observable<String>

    fun getAccountState(): Single<String>

    fun getLinkageStatus(): Completable

    fun createAccountRequest(firstName: String, lastName: String, birthday: String?,
                             token: String?, isMaleGender: Boolean, isOptAction: Boolean): Single<ACCOUNT>

    fun createLinkage(firstName: String, lastName: String,
                      isSaveInfo: Boolean, useSavedInfo: Boolean,
                      storePaymentType: PayInformation?): Completable

    fun applyLinkage(signedInfo: Map<String, Any?>)

    fun createLinkageCheck(refresh: Boolean): Completable

    fun createLinkageRequest(cartInfo: Boolean, refresh: Boolean): Completable

    fun createCheckout(isSaveCard: Boolean, isInternational: Boolean): Completable
}
