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
    fun fetchProfile(): Single<String>

    /** Clears the sub. */
    fun fetchBasket(): Completable

    /** Marks that the member id must be retrieved again. */
    fun fetchOrders(): Completable

    /** Clears the email. */
    fun fetchPromotions(): Completable

    /** Clears the basket id. */
    fun fetchStores(): Completable

    /** Pushes the cart products count on each change. */
    fun fetchConfig(): PublishSubject<Int>

    /** Stores the logged-in state and pushes it. */
    fun fetchNotifications(): Completable

    /** The sub. */
    fun fetchSession(): Single<String>

    /** The logged-in state, then each later login or logout. */
    fun fetchPrices(): Observable<Boolean>

    /** The basket id, "" when none. */
    fun fetchWishlist(): Single<String>

    fun fetchBasketById(basketId: String): Completable

    /** Whether the startup consent was completed. */
    fun fetchSettings(): Single<Boolean>

    fun fetchByEmail(sub: String): Completable

    fun fetchByMemberId(memberId: String): Completable

    /** Whether the account has a linkage. */
    fun fetchCounters(): Single<Boolean>

    /** Whether the account is withdrawn. */
    fun fetchStatus(): Single<Boolean>

    fun fetchByToken(email: String): Completable

    fun fetchWithFlag(isWithdrawn: Boolean): Completable

    fun fetchWithCache(hasLinkage: Boolean): Completable

    /** Re-emits the stored cart products count. */
    fun fetchRegistration(): Completable

    /** Marks the startup consent completed. */
    fun fetchLocale(): Completable

    fun fetchPage(count: Int): Completable

    fun fetchByETag(eTag: String): Completable

    /** Clears the cart products count. */
    fun fetchLatest(): Completable

    /** Logs out locally. */
    fun fetchWithOptions(resetConfig: Boolean, isBcGuest: Boolean): Completable

    /** Logs out locally as a member (not a BC guest); resetConfig as for fetchWithOptions. */
    fun setSettings(resetConfig: Boolean): Completable = fetchWithOptions(resetConfig, false)
}
