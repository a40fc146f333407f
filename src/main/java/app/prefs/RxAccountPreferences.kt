/*
 * Wraps UserSettings calls in RxJava Single and Completable sources, so each read or write runs on
 * subscription and not when the method is called. Two subjects carry changes. Login state is
 * pushed by saveLoggedIn and logout, and the cart count is pushed by saveCartProductsCount,
 * clearCartProductsCount and reemitCartProductsCount. Each of these emits after its storage call
 * inside the same action, so a subscriber that reacts by reading storage reads the value already
 * written.
 */
package app.prefs

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class RxAccountPreferences(val accountPreferences: UserSettings) : RemoteDataSource {
    /**
     * Created with no initial value. observeLoggedIn prepends the stored flag, so subscribers see the
     * current state first and then each later login or logout.
     */
    val isLoggedInSubject = BehaviorSubject.create<Boolean>()
    /**
     * Late subscribers miss earlier counts. reemitCartProductsCount re-emits the stored count for them.
     */
    val notifyCartProductsCountSubject = PublishSubject.create<Int>()

    /**
     * The id is read on each subscription. In multi-region mode it is therefore the id for
     * whichever region is current at that moment.
     */
    override fun getMemberId(): Single<String> = Single.fromCallable {
        accountPreferences.memberId
    }

    /**
     * Stores an empty string instead of removing the key, so getSub then returns "".
     */
    override fun clearSub(): Completable = Completable.fromAction {
        accountPreferences.putSub("")
    }

    override fun markMemberIdRetrievalNeeded(): Completable = Completable.fromAction {
        accountPreferences.putNecessaryRetrieveMemberId(true)
    }

    override fun clearEmail(): Completable = Completable.fromAction {
        accountPreferences.putEmail("")
    }

    override fun clearBasketId(): Completable = Completable.fromAction {
        accountPreferences.putBasketId("")
    }

    override fun getCartProductsCountSubject(): PublishSubject<Int> = notifyCartProductsCountSubject

    /**
     * The flag is stored before the emission, so a subscriber that calls isLoggedIn in response
     * already reads true.
     */
    override fun saveLoggedIn(): Completable = Completable.fromAction {
        accountPreferences.putLoggedIn(true)
        isLoggedInSubject.onNext(true)
    }

    override fun getSub(): Single<String> = Single.fromCallable {
        accountPreferences.getSub()
    }

    override fun observeLoggedIn(): Observable<Boolean> {
        // isLoggedIn() is read when observeLoggedIn is called, not on each subscribe. A source kept
        // for later replays that older value first.
        return isLoggedInSubject.startWithItem(accountPreferences.isLoggedIn())
    }

    override fun getBasketId(): Single<String> = Single.fromCallable {
        // A null basket id becomes "" because an RxJava 3 Single cannot emit null.
        accountPreferences.getBasketId() ?: ""
    }

    override fun saveBasketId(basketId: String): Completable = Completable.fromAction {
        accountPreferences.putBasketId(basketId)
    }

    override fun isStartupConsentCompleted(): Single<Boolean> = Single.fromCallable {
        accountPreferences.isStartupConsentCompleted()
    }

    override fun saveSub(sub: String): Completable = Completable.fromAction {
        accountPreferences.putSub(sub)
    }

    /** Stores a linkage's member id; a non-empty one ends a logout's flag to read the device's own id again. */
    override fun saveMemberId(memberId: String): Completable = Completable.fromAction {
        accountPreferences.putMemberId(memberId)
        // An empty id leaves the retrieval flag as it was. For example, saveMemberId("") after
        // markMemberIdRetrievalNeeded keeps the flag true.
        if (memberId.isNotEmpty()) accountPreferences.putNecessaryRetrieveMemberId(false)
    }

    override fun hasLinkage(): Single<Boolean> = Single.fromCallable {
        accountPreferences.getHasLinkage()
    }

    override fun isWithdrawn(): Single<Boolean> = Single.fromCallable {
        accountPreferences.isWithdrawn()
    }

    override fun saveEmail(email: String): Completable = Completable.fromAction {
        accountPreferences.putEmail(email)
    }

    /**
     * fromCallable runs putWithdrawal and discards its result, so this completes the same way a
     * fromAction would.
     */
    override fun saveWithdrawn(isWithdrawn: Boolean): Completable = Completable.fromCallable {
        accountPreferences.putWithdrawal(isWithdrawn)
    }

    override fun saveHasLinkage(hasLinkage: Boolean): Completable = Completable.fromAction {
        accountPreferences.putHasLinkage(hasLinkage)
    }

    /**
     * PublishSubject emits synchronously on the subscribing thread, so current subscribers get the
     * stored count before this Completable completes.
     */
    override fun reemitCartProductsCount(): Completable = Completable.fromCallable {
        accountPreferences.getCartProductsCount().let {
            notifyCartProductsCountSubject.onNext(it)
        }
    }

    override fun saveStartupConsentCompleted(): Completable = Completable.fromCallable {
        accountPreferences.putStartupConsentCompleted()
    }

    override fun saveCartProductsCount(count: Int): Completable = Completable.fromAction {
        accountPreferences.putCartProductsCount(count)
        notifyCartProductsCountSubject.onNext(count)
    }

    override fun saveBasketETag(eTag: String): Completable = Completable.fromAction {
        accountPreferences.putBasketETag(eTag)
    }

    override fun clearCartProductsCount(): Completable = Completable.fromAction {
        accountPreferences.clearCartProductsCount()
        // clearCartProductsCount removes the key, and getCartProductsCount then returns its
        // default of 0, which matches the 0 emitted here.
        notifyCartProductsCountSubject.onNext(0)
    }

    /**
     * setFlags clears linkage, login and email before false is emitted. resetConfig also clears
     * the basket id, and isBcGuest also clears the session ids.
     */
    override fun logout(resetConfig: Boolean, isBcGuest: Boolean): Completable = Completable.fromAction {
        accountPreferences.setFlags(resetConfig, isBcGuest)
        isLoggedInSubject.onNext(false)
    }
}
