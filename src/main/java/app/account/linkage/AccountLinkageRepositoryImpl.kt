/*
 * Keeps the account-linkage state and hands it out as Rx streams, combining a local store, a
 * remote API and converters that turn a linked flag plus a stored result into LINKAGE. Loading,
 * applying or deleting a linkage pushes a converted value into a replaying subject. Pay-info,
 * web-view cookies and the uid each go out on their own non-replaying subject, so a caller must
 * subscribe to the matching getter before it triggers the call. Each remote call passes a retry
 * lambda that makes the same call again with withLogin set to false.
 */
package app.account.linkage

import android.util.Log
import app.account.AuthStateSource
import app.cookie.CookieWriter
import app.data.Converter
import app.data.ErrorMapper
import app.data.handleAuthErrorCompletable
import app.data.handleAuthErrorSingle
import app.data.logAndMapErrors
import app.data.mapSpaErrors
import app.prefs.SessionStore
import app.prefs.UserSettings
import com.quamenix.data.account.entity.Account
import com.quamenix.data.account.entity.AccountLinkageResult
import com.quamenix.data.account.entity.AuthenticationCode
import com.quamenix.data.account.entity.WebViewSessionItem
import com.quamenix.data.uqpay.entity.PayInformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class AccountLinkageRepositoryImpl<ACCOUNT : Any, LINKAGE : Any>(
    defaultBrand: String,
    defaultRegion: String,
    private val remote: AccountRemoteDataSource,
    private val local: LinkageLocalStore,
    private val accountMapper: Converter<ACCOUNT, Account>,
    internal val accountSettingsMapper: Converter<LINKAGE, Pair<Boolean, AccountLinkageResult?>>, private val cookieDataManager: CookieWriter,
    private val devicesDataManager: AuthStateSource,
    private val apiErrorHandler: ErrorMapper,
    private val accountPreferences: UserSettings,
    private val regionPreferences: SessionStore) : PaymentGateway<ACCOUNT, LINKAGE> {

    /**
     * A BehaviorSubject, so a late subscriber to getCardInfo still receives the most recent
     * linkage state.
     */
    internal val linkageSubject: BehaviorSubject<LINKAGE> = BehaviorSubject.create()
    /**
     * This and the two subjects below only reach subscribers present when a value is emitted;
     * earlier values are not replayed.
     */
    private val linkageWithPayInfoSubject: PublishSubject<LINKAGE> = PublishSubject.create()
    private val linkageUidSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Holds the redirect URL, the response's Set-Cookie values and the body as a string.
     */
    private val cookiesSubject: PublishSubject<Triple<String, List<String>, String>> = PublishSubject.create()

    override fun loadLinkage(
        withLogin: Boolean,
        isUQPayEnabled: Boolean
    ): Completable {
        // The flag and result are read when loadLinkage is called, not when the Completable is
        // subscribed, so later store changes are not seen.
        return local.isLinked.let {
            when (it) {
                true -> Single.just(it to local.linkageResult)
                else -> Single.just(it to local.linkageResult)
            }
        }.flatMapCompletable { pair ->
            // A linked account refreshes its pay info, otherwise the stored state is published
            if (pair.first && isUQPayEnabled) {
                // This path emits on linkageWithPayInfoSubject and leaves linkageSubject
                // untouched.
                fetchLinkageWithPayInfo(withLogin)
            } else {
                linkageSubject.onNext(accountSettingsMapper.convert(pair))
                Completable.complete()
            }
        }
    }

    override fun getCardInfo() = linkageSubject.hide()

    override fun getWebViewSessionCookies() = cookiesSubject.hide()

    override fun getUserInfo() = linkageWithPayInfoSubject.hide()

    /**
     * A key that is missing or of another type becomes null through as?; for example, an Int
     * timestamp is not a Long, so it becomes null.
     */
    override fun applyLinkage(linkage: Map<String, Any?>) {
        val accountLinkageResult = AccountLinkageResult(
            sub = linkage["sub"] as? String,
            accountEmail = null,
            createTimestamp = linkage["createTimestamp"] as? Long,
            updateTimestamp = linkage["updateTimestamp"] as? Long,
            uid = linkage["uid"] as? String,
            ecMemberId = linkage["memberId"] as? String,
            deviceId = null,
            payStatus = null
        )
        val linkageResultAccount = accountSettingsMapper.convert(Pair(true,accountLinkageResult))
        Log.d("flutter WebView", "Emit linkage ${linkageResultAccount}")
        // The state is emitted before the store is written, so a subscriber that reads
        // LinkageLocalStore on this emission still sees the old values.
        linkageSubject.onNext(linkageResultAccount)
        // fromAction with no scheduler runs the update on the calling thread during subscribe().
        // With keepUid false, the uid from the map replaces the stored one, and null timestamps
        // are stored as 0.
        Completable.fromAction(LinkageLocalUpdate(false, local, true, accountLinkageResult)).subscribe()
    }

    override fun getLinkageUid() = linkageUidSubject.hide()

    override fun emitLinkageUid(): Completable {
        // Gives an empty string when no result or uid is stored; the value is emitted only when
        // the returned Completable is subscribed.
        return Single.just(local.linkageResult?.uid ?: "")
            .map { linkageUidSubject.onNext(it) }
            .ignoreElement()
    }

    override fun deleteLinkage(withLogin: Boolean, isUQPayEnabled: Boolean): Completable {
        return with(remote) {
            // The unlinked state is published only after both the delete and the cookie flush
            // complete; the local store is not changed here.
            api.deleteLinkage(apiParameter.region, apiParameter.locale, isUQPayEnabled, true)
                .mapSpaErrors(handler)
                .andThen(cookieDataManager.flush())
                .doOnComplete {
                    linkageSubject.onNext(accountSettingsMapper.convert(Pair(false, null)))
                }
                .handleAuthErrorCompletable(devicesDataManager, withLogin) { deleteLinkage(false, false) }
        }
    }

    override fun fetchLinkageWithPayInfo(withLogin: Boolean): Completable {
        return with(remote) {
            api.fetchLinkageWithPayInfo(apiParameter.region, apiParameter.locale)
                .flatMapCompletable { response ->
                    val linked = response.isSuccessful && response.body() != null
                    linkageWithPayInfoSubject.onNext(accountSettingsMapper.convert(Pair(linked, local.linkageResult)))
                    Completable.complete()
                }
                .handleAuthErrorCompletable(devicesDataManager, withLogin) { fetchLinkageWithPayInfo(false) }

        }

    }

    override fun createLinkage(redirectUrl: String, basketId: String, withLogin: Boolean, isUQPayEnabled: Boolean, information: PayInformation?): Completable {
        return with(remote) {
            api.createWebViewSession(
                apiParameter.region,
                apiParameter.locale,
                WebViewSessionItem(redirectUrl, basketId, true, isUQPayEnabled, information)
            )
                .flatMapCompletable { response ->
                    cookiesSubject.onNext(
                        Triple(redirectUrl, response.headers().values("Set-Cookie"), response.body()?.toString() ?: "")
                    )
                    Completable.complete()
                }
                .handleAuthErrorCompletable(devicesDataManager, withLogin) {
                    createLinkage(redirectUrl, basketId, false, isUQPayEnabled, information)
                }
        }
    }

    override fun getEcMemberId(): Single<String> {
        // Read when called, not on subscribe; gives an empty string when nothing is stored.
        return Single.just(local.linkageResult?.ecMemberId ?: "")
    }

    override fun login(code: String,codeVerifier: String, nonce: String?, pin: String?, withLogin: Boolean, isUQPayEnabled: Boolean): Single<ACCOUNT> {
        return with(remote) {
            api.login(
                region = apiParameter.region,
                locale = apiParameter.locale,
                code = AuthenticationCode(code,codeVerifier, nonce = nonce,pin = pin,isUQPayEnabled = isUQPayEnabled),
                httpFailure = true
            )
                .logAndMapErrors(handler)
                .map { accountMapper.convert(it) }
                .handleAuthErrorSingle(devicesDataManager, withLogin) {
                    login(code, codeVerifier, nonce, pin, false, isUQPayEnabled)
                }
        }
    }


}
