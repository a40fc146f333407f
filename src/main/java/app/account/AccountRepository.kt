package app.account

import account.AccountManager
import app.data.BrandSettings
import app.history.SearchHistoryLocalDataSource
import app.prefs.AppState
import app.prefs.MutablePreferences
import app.prefs.ReadableAccountPreferences
import app.prefs.UserSettings
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import com.quamenix.data.devices.entity.Devices
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Device sign-on. The install is known to the server by a device hash (what [deviceInfo] gives)
 * and a login hash (the install id that [loginHashProvider] makes); POST devices/auth with both
 * gives the member id, the subject and an access token. The hashes, the member id and the subject
 * are stored in the account preferences ([UserSettings]); an older account store ([appState])
 * is read once to carry its device hash over and is then cleared.
 *
 * [fetchUserId] signs on: a fresh install registers its hashes; a known install first sends a
 * changed login hash (PUT devices/auth) or a changed device hash, then reads the member id, from
 * the store or, when forced or flagged, from the server. An auth error (401) on the sign-on signs
 * the install on again with its current hashes once.
 */
class AccountRepository(
    val repository: DeviceAuthRepository,
    val appState: AppState,
    accountPreferences: UserSettings,
    private val loginHashProvider: RegionProvider,
    val deviceInfo: DeviceNameProvider,
    commonPreferences: MutablePreferences,
    private val brandSettings: BrandSettings,
    private val languageCode: String,
    searchHistory: SearchHistoryLocalDataSource
) : AuthStateSource, AccountManager {

    /** The stored account values under the names that the sign-on steps use. */
    val preferences: AccountSettingsStore = AccountSettingsStore(accountPreferences, commonPreferences)

    /** The same store: the steps reach it under this name too. */
    val userSettings: AccountSettingsStore
        get() = preferences

    /** Where a device hash that the server confirmed is written. */
    val hashStore: AccountSettingsStore
        get() = preferences

    /** Data that belongs to the previous member and goes when the member id is read anew. */
    val localPreferences: MemberLocalData = MemberLocalData(searchHistory)

    /** The device sign-on calls under the name that the steps use. */
    val devicesApi: DevicesApi = DevicesApi(repository)

    /** Emits each device hash that a sign-on stored. */
    val hashSubject: PublishSubject<String> = PublishSubject.create()

    /** The same subject as [hashSubject]. */
    val deviceHashSubject: PublishSubject<String>
        get() = hashSubject

    /** The member id of the last sign-on in this process; null until one succeeded. */
    var cachedValue: String? = null

    /** True once a sign-on in this process gave a member id, false after one failed. */
    val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** Forgets the member id of this process, so the next [fetchUserId] signs on again. */
    val errorState: ErrorState = ErrorState()

    /** The result of a registration: both hashes, the member id and the subject. */
    data class AuthResult(
        val deviceHash: String,
        val loginHash: String,
        val memberId: String,
        val sub: String
    )

    inner class ErrorState {
        fun clear() {
            cachedValue = null
            readySubject.onNext(false)
        }
    }

    /** POST devices/auth with the login hash first and the device hash second. */
    class DevicesApi(private val repository: DeviceAuthRepository) {
        fun fetchDevices(loginHash: String, deviceHash: String): Single<Devices> =
            repository.getAccessToken(deviceHash, loginHash)
    }

    /** Data kept on the device for the current member. */
    class MemberLocalData(private val searchHistory: SearchHistoryLocalDataSource) {
        fun clear() = searchHistory.clearAll()
    }

    // AuthStateSource

    override fun observeDeviceHash(): Observable<String> = hashSubject.hide()

    override fun fetchDeviceHash(): Observable<String> =
        Observable.fromCallable(DeviceAuthStateCallable(this, 0)).map { it as String }

    /** The stored login hash; while none is stored yet it is read again each second (at most 30 s). */
    override val savedLoginHash: Single<String>
        get() = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(LOGIN_HASH_WAIT_SECONDS)
            .flatMapSingle(RetryAfterDelay(this))
            .map { it as String }
            .filter { it.isNotEmpty() }
            .firstOrError()

    override fun observeLoginStatus(): Observable<Boolean> =
        readySubject.hide().map { preferences.settings.isLoggedIn() }

    override fun observeUserId(): Single<String> =
        Single.fromCallable(DeviceAuthStateCallable(this, 3)).map { it as String }

    override fun fetchUserId(force: Boolean): Single<String> {
        val known = cachedValue
        if (!force && !known.isNullOrEmpty() && !preferences.isNecessaryRetrieveMemberId) return Single.just(preferences.memberId)
        val signOn: Single<String> = if (preferences.deviceHash.isNullOrEmpty() || preferences.loginHash.isNullOrEmpty()) {
            register()
        } else {
            Single.zip(
                Single.fromCallable(DeviceAuthStateCallable(this, 4)),
                Single.fromCallable(DeviceAuthStateCallable(this, 2))
            ) { loginHashChanged, deviceHashChanged -> Pair(loginHashChanged as Boolean, deviceHashChanged as Boolean) }
                .flatMapCompletable(LoginHashSync(this))
                .andThen(Single.defer { readMemberId(force) })
        }
        return signOn
            .doOnSuccess(ApplyNonEmptyValue(this))
            .doOnError(ClearOnError(this))
    }

    // Sign-on steps

    /** Registers the install: its current hashes go to POST devices/auth and are stored. */
    fun register(): Single<String> =
        saveHashes(Single.fromCallable(DeviceAuthStateCallable(this, 5)).map { hashesOf(it) })
            .onErrorResumeNext { error ->
                HashesFallback(this, currentHashes()).invoke(error).andThen(saveHashes(Single.fromCallable { currentHashes() }))
            }
            .doOnSuccess(ApplyAccountResult(this))
            .map(MemberIdMapper)

    /** Signs on with the given (device hash, login hash) and gives the member id and subject. */
    fun saveHashes(hashes: Single<Pair<String, String>>): Single<AuthResult> =
        hashes.flatMap(SaveHashesAndAuthorize(this))

    /**
     * The stored member id, or the one that POST devices/auth gives for the stored hashes when
     * forced, flagged ([AccountSettingsStore.isNecessaryRetrieveMemberId]) or none is stored. An
     * auth error signs the install on anew.
     */
    private fun readMemberId(force: Boolean): Single<String> {
        if (!force && !preferences.isNecessaryRetrieveMemberId && preferences.memberId.isNotEmpty()) {
            return Single.fromCallable(DeviceAuthStateCallable(this, 3)).map { it as String }
        }
        val deviceHash = preferences.deviceHashValue
        val loginHash = preferences.loginHashValue
        return devicesApi.fetchDevices(loginHash, deviceHash)
            .doOnSuccess { devices -> devices.result.accessToken?.let { preferences.settings.setAccessToken(it) } }
            .map(DevicesResultMapper)
            .doOnSuccess(SaveAuthResultLambda(this))
            .doOnSuccess { preferences.isFirstLaunchDone = false }
            .map { it.memberId }
            .onErrorResumeNext { error ->
                if (isRetryableAuthError(true, error)) register() else Single.error(error)
            }
    }

    /**
     * Sends a changed login hash (and, when [force], the changed device hash) to the server and
     * signs on with the new hashes; see [UpdateHashesFlow].
     */
    fun syncAccount(accountInfo: ReadableAccountPreferences, force: Boolean): Completable =
        Single.fromCallable(DeviceAuthStateCallable(this, 5))
            .map { hashes -> hashesOf(hashes).let { (deviceHash, loginHash) -> Pair(loginHash, deviceHash) } }
            .flatMap(UpdateHashesFlow(this, accountInfo, force))
            .ignoreElement()

    /** PUT devices/auth with the pair (new login hash, new device hash) over the stored hashes. */
    fun updateHashes(hashes: Single<Pair<String, String>>): Single<Pair<String, String>> =
        hashes.flatMap { pair ->
            val (newLoginHash, newDeviceHash) = pair
            repository.updateLoginHash(newDeviceHash, newLoginHash, preferences.loginHashValue)
                .andThen(Completable.fromAction(HashStoreRunnable(this, Pair(newDeviceHash, newLoginHash), 0)))
                .andThen(Completable.fromAction(HashStoreRunnable(this, Pair(newDeviceHash, newLoginHash), 1)))
                .toSingleDefault(pair)
        }

    /**
     * Moves the install's channel uid (the generated install uuid, when one is stored) onto the
     * new login hash; nothing to move completes at once.
     */
    fun migrate(loginHash: String): CompletableSource {
        val channelUid = preferences.settings.getGeneratedUuid()
        val deviceHash = preferences.deviceHashValue
        return if (channelUid.isNullOrEmpty() || deviceHash.isEmpty()) {
            Completable.complete()
        } else {
            repository.migrateChannelUid(deviceHash, loginHash, channelUid).onErrorComplete()
        }
    }

    /** The login hash of this install now (the install id); the device hash does not change it. */
    fun getLoginHash(deviceHash: String?): String = loginHashProvider.getRegion()

    /** The device hash to sign on with: the given one, else the one of this device now. */
    fun resolveDeviceHash(deviceHash: String?): String = deviceHash ?: deviceInfo.getDeviceName()

    fun updateLoginHash(loginHash: String) = preferences.settings.putLoginHash(loginHash)

    fun setLoginHash(loginHash: String?) = preferences.settings.putLoginHash(loginHash)

    fun saveMemberId(memberId: String) {
        preferences.memberId = memberId
    }

    fun saveSub(sub: String) = preferences.settings.putSub(sub)

    fun isRetryableAuthError(apiCall: Boolean, error: Throwable): Boolean = isRetryable(apiCall, error)

    private fun currentHashes(): Pair<String, String> =
        hashesOf(DeviceAuthStateCallable(this, 5).call())

    private fun hashesOf(value: Any): Pair<String, String> {
        val pair = value as Pair<*, *>
        return Pair(pair.first as String, pair.second as String)
    }

    companion object {
        private const val LOGIN_HASH_WAIT_SECONDS = 30L

        fun updateSub(repository: AccountRepository, sub: String) = repository.saveSub(sub)

        fun updateMemberId(repository: AccountRepository, memberId: String) = repository.saveMemberId(memberId)

        /**
         * An auth error worth signing on again: a 401 of an API call ([apiCall], ApiException with
         * no id or one of the 401 ids) or of an SPA call (SpaException with HTTP 401).
         */
        fun isRetryable(apiCall: Boolean, error: Throwable): Boolean =
            if (apiCall) {
                error is ApiException && error.status == 401 &&
                    (error.id == null || error.id == "#C-0000-0401" || error.id == "#C-0001-0401")
            } else {
                error is SpaException && error.httpStatus == 401
            }
    }
}
