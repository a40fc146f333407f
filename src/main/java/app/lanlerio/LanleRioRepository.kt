/*
 * Keeps the latest LanleRio results, converted to T, in RxJava subjects that callers observe, and
 * stores a speech bubble close count in preferences. Both fetch methods call LanleRioRemote,
 * convert each success with lanleRioMapper and route it by page. fetchLanleRio feeds per-page
 * subjects that observePageLanleRio reads. fetchLanleRioWithKey feeds keyed caches that
 * observeLanleRio reads for "l2" to "l4". The web subject and the shared subject are common to
 * both paths.
 */
package app.lanlerio

import app.data.Converter
import app.data.SubjectCache
import com.quamenix.data.iq.entity.LanleRio
import com.quamenix.data.product.entity.local.PreferencesWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * T is whatever lanleRioMapper produces, so observers never see LanleRio itself.
 */
class LanleRioRepository<T : Any>(
    private val productIqSharedPrefLocal: PreferencesWrapper,
    private val remote: LanleRioRemote,
    private val lanleRioMapper: Converter<T, LanleRio>
) : LanleRioDataSource<T> {

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so an observer that
     * subscribes after a fetch still gets that page's last result.
     */
    private val lanleRioL2Subject = BehaviorSubject.create<T>()
    private val lanleRioL3Subject = BehaviorSubject.create<T>()
    private val lanleRioL4Subject = BehaviorSubject.create<T>()
    private val lanleRioWebSubject = BehaviorSubject.create<T>()
    private val lanleRioSubject = BehaviorSubject.create<T>()
    /**
     * These keyed caches are used only by fetchLanleRioWithKey and observeLanleRio. Keyed fetches
     * of "l2" to "l4" leave the subjects above untouched.
     */
    private val lanleRioL2Store = SubjectCache<T>()
    private val lanleRioL3Store = SubjectCache<T>()
    private val lanleRioL4Store = SubjectCache<T>()

    override fun fetchLanleRio(
        page: String,
        appType: String,
        category: String?,
        randomPattern: Boolean?,
        subCategory: String?,
        productId: String?,
        gender: String?
    ): Completable {
        // The converted value goes only to a subject, because ignoreElement drops it. The caller
        // sees completion, or the same error after doOnError has forwarded it.
        return remote.requestLanleRio(page, appType, category, randomPattern, subCategory, productId, gender)
            .doOnSuccess {
                // "login" and "orderhistory" use the web subject, "l2" to "l4" their own subjects
                // (the ones observePageLanleRio reads); every other page the shared subject.
                when (page) {
                    "login",
                    "orderhistory" -> lanleRioWebSubject.onNext(lanleRioMapper.convert(it))
                    "l2" -> lanleRioL2Subject.onNext(lanleRioMapper.convert(it))
                    "l3" -> lanleRioL3Subject.onNext(lanleRioMapper.convert(it))
                    "l4" -> lanleRioL4Subject.onNext(lanleRioMapper.convert(it))
                    else -> lanleRioSubject.onNext(lanleRioMapper.convert(it))
                }
            }
            .doOnError {
                // Under RxJava rules, a subject that receives onError terminates, and its current
                // and later subscribers receive that error.
                when (page) {
                    "login",
                    "orderhistory" -> lanleRioWebSubject.onError(it)
                    "l2" -> lanleRioL2Subject.onError(it)
                    "l3" -> lanleRioL3Subject.onError(it)
                    "l4" -> lanleRioL4Subject.onError(it)
                    else -> lanleRioSubject.onError(it)
                }
            }
            .ignoreElement()
    }

    /**
     * For "l2" to "l4" the result depends on key and reads only the keyed caches, so values from
     * fetchLanleRio for those pages do not reach it. Other pages return the same subjects as
     * observePageLanleRio.
     */
    override fun observeLanleRio(page: String, key: String): Observable<T> {
        // hide() stops callers from casting the result back to a Subject and pushing values into
        // it.
        return when (page) {
            "login",
            "orderhistory" -> lanleRioWebSubject.hide()
            "l2" -> lanleRioL2Store.getSubject(key).hide()
            "l3" -> lanleRioL3Store.getSubject(key).hide()
            "l4" -> lanleRioL4Store.getSubject(key).hide()
            else -> lanleRioSubject.hide()
        }
    }

    override fun getSpeechBubbleCloseCounter(): Single<Int> {
        // fromCallable defers the preference read until subscription and repeats it on each
        // subscription.
        return Single.fromCallable {
            productIqSharedPrefLocal.getSpeechBubbleCloseCounter()
        }
    }

    override fun setSpeechBubbleCloseCounter(counter: Int) {
        // Writes the same key that getSpeechBubbleCloseCounter reads. apply() updates the
        // in-memory preferences at once and writes to disk in the background, so a read right
        // afterwards sees the new count.
        productIqSharedPrefLocal.sharedPreferences.edit()
            .putInt("type_iq_speech_bubble_close_counter", counter)
            .apply()
    }

    /**
     * Counterpart of fetchLanleRio: page "l3", for example, returns the subject that fetchLanleRio
     * with page "l3" feeds, whatever key was used elsewhere.
     */
    override fun observePageLanleRio(page: String): Observable<T> {
        return when (page) {
            "login",
            "orderhistory" -> lanleRioWebSubject.hide()
            "l2" -> lanleRioL2Subject.hide()
            "l3" -> lanleRioL3Subject.hide()
            "l4" -> lanleRioL4Subject.hide()
            else -> lanleRioSubject.hide()
        }
    }

    override fun fetchLanleRioWithKey(
        page: String,
        key: String,
        category: String?,
        subCategory: String?,
        productId: String?,
        gender: String?,
        randomPattern: Boolean?
    ): Completable {
        // appType is always "app" here. Results for "l2" to "l4" are stored under key, so
        // observeLanleRio with the same page and key receives them.
        return remote.requestLanleRio(page, "app", category, randomPattern, subCategory, productId, gender)
            .doOnSuccess {
                // Pages outside "l2" to "l4" ignore key and update the same web or shared subject
                // that fetchLanleRio updates.
                when (page) {
                    "login",
                    "orderhistory" -> lanleRioWebSubject.onNext(lanleRioMapper.convert(it))
                    "l2" -> lanleRioL2Store.put(lanleRioMapper.convert(it), key)
                    "l3" -> lanleRioL3Store.put(lanleRioMapper.convert(it), key)
                    "l4" -> lanleRioL4Store.put(lanleRioMapper.convert(it), key)
                    else -> lanleRioSubject.onNext(lanleRioMapper.convert(it))
                }
            }
            .doOnError {
                // Keyed pages' failures go to the subject of their key, as their results do.
                when (page) {
                    "login",
                    "orderhistory" -> lanleRioWebSubject.onError(it)
                    "l2" -> lanleRioL2Store.getSubject(key).onError(it)
                    "l3" -> lanleRioL3Store.getSubject(key).onError(it)
                    "l4" -> lanleRioL4Store.getSubject(key).onError(it)
                    else -> lanleRioSubject.onError(it)
                }
            }
            .ignoreElement()
    }

}

/** The preferences that the wrapper holds. */
private val PreferencesWrapper.sharedPreferences get() = preferences

/** How often the speech bubble was closed (0 until setSpeechBubbleCloseCounter stores a count). */
private fun PreferencesWrapper.getSpeechBubbleCloseCounter(): Int =
    preferences.getInt("type_iq_speech_bubble_close_counter", 0)
