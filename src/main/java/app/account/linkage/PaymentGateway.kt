package app.account.linkage

import com.quamenix.data.uqpay.entity.PayInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Account and linkage operations of a payment service: LINKAGE is what the linkage streams emit,
 * ACCOUNT what a login gives. Nonce, pin and information may be null, but codes and URLs may not.
 */
interface PaymentGateway<ACCOUNT : Any, LINKAGE : Any> {

    fun getWebViewSessionCookies(): Observable<Triple<String, List<String>, String>>

    fun getUserInfo(): Observable<LINKAGE>

    fun getCardInfo(): Observable<LINKAGE>

    fun getLinkageUid(): Observable<String>

    fun getEcMemberId(): Single<String>

    fun emitLinkageUid(): Completable

    fun login(code: String, codeVerifier: String, nonce: String?,
              pin: String?, withLogin: Boolean, isUQPayEnabled: Boolean): Single<ACCOUNT>

    fun createLinkage(redirectUrl: String, basketId: String,
                      withLogin: Boolean, isUQPayEnabled: Boolean,
                      information: PayInformation?): Completable

    fun applyLinkage(signedInfo: Map<String, Any?>)

    fun fetchLinkageWithPayInfo(withLogin: Boolean): Completable

    fun deleteLinkage(withLogin: Boolean, isUQPayEnabled: Boolean): Completable

    fun loadLinkage(withLogin: Boolean, isUQPayEnabled: Boolean): Completable
}
