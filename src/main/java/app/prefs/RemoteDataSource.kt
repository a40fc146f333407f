package app.prefs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The account store (UserSettings) read and written through Rx types: nothing touches storage
 * until the returned source is subscribed. RxAccountPreferences is the implementation.
 */
interface RemoteDataSource {
    /** The member id. */
    fun getMemberId(): Single<String>

    /** Clears the sub. */
    fun clearSub(): Completable

    /** Marks that the member id must be retrieved again. */
    fun markMemberIdRetrievalNeeded(): Completable

    /** Clears the email. */
    fun clearEmail(): Completable

    /** Clears the basket id. */
    fun clearBasketId(): Completable

    /** Pushes the cart products count on each change. */
    fun getCartProductsCountSubject(): PublishSubject<Int>

    /** Stores the logged-in state and pushes it. */
    fun saveLoggedIn(): Completable

    /** The sub. */
    fun getSub(): Single<String>

    /** The logged-in state, then each later login or logout. */
    fun observeLoggedIn(): Observable<Boolean>

    /** The basket id, "" when none. */
    fun getBasketId(): Single<String>

    fun saveBasketId(basketId: String): Completable

    /** Whether the startup consent was completed. */
    fun isStartupConsentCompleted(): Single<Boolean>

    fun saveSub(sub: String): Completable

    fun saveMemberId(memberId: String): Completable

    /** Whether the account has a linkage. */
    fun hasLinkage(): Single<Boolean>

    /** Whether the account is withdrawn. */
    fun isWithdrawn(): Single<Boolean>

    fun saveEmail(email: String): Completable

    fun saveWithdrawn(isWithdrawn: Boolean): Completable

    fun saveHasLinkage(hasLinkage: Boolean): Completable

    /** Re-emits the stored cart products count. */
    fun reemitCartProductsCount(): Completable

    /** Marks the startup consent completed. */
    fun saveStartupConsentCompleted(): Completable

    fun saveCartProductsCount(count: Int): Completable

    fun saveBasketETag(eTag: String): Completable

    /** Clears the cart products count. */
    fun clearCartProductsCount(): Completable

    /** Logs out locally. */
    fun logout(resetConfig: Boolean, isBcGuest: Boolean): Completable

    /** Logs out locally as a member (not a BC guest); resetConfig as for logout. */
    fun logoutMember(resetConfig: Boolean): Completable = logout(resetConfig, false)
}
