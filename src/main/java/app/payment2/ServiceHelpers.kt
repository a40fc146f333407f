/*
 * Holds an extractor factory that yields no extractors and a DRM provider that falls back to a
 * dummy DRM when the platform DRM cannot be built. Its companion holds small stateless static
 * routines. Some always throw NullPointerException, some write map entries or join strings and
 * builders, and some wrap Rx sources and check the result. One builds a Retrofit service after
 * argument checks, and one lists the Android main-dispatcher factory for coroutines. No call
 * depends on another's state, so any order works.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.payment2

import android.media.UnsupportedSchemeException
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.internal.MainDispatcherFactory

/**
 * Acts as a media extractors factory and as a provider of DRM sessions by scheme UUID.
 */
class ServiceHelpers : androidx.media3.extractor.ExtractorsFactory, ExoMediaDrm.Provider {

    /**
     * Empty, so any media handed to this factory has no extractor able to parse it.
     */
    override fun createExtractors(): Array<androidx.media3.extractor.Extractor> {
        return emptyArray()
    }

    /**
     * On success the framework DRM returns straight from try. Both catch branches only build an
     * exception and fall through to the log and the dummy DRM, so the caller never sees an
     * exception.
     */
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        try {
            return FrameworkMediaDrm.newInstance(uuid)
        } catch (e: UnsupportedSchemeException) {
            // The crypto scheme is not supported.
            UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e)
        } catch (e: Exception) {
            UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e)
        }
        // Reached only after a failure in the try block.
        com.google.android.exoplayer2.util.Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: $uuid.")
        return DummyExoMediaDrm()
    }

    /**
     * Returns an empty array of the older exoplayer2 extractor type.
     */
    fun a(): Array<com.google.android.exoplayer2.extractor.Extractor> {
        return emptyArray()
    }

    companion object {

        /**
         * The argument is ignored, and the call always throws. With the Nothing return type, code
         * after a call is unreachable.
         */
        @JvmStatic
        fun throwNullArgument(value: Any?): Nothing {
            throw NullPointerException()
        }

        /**
         * All four arguments are ignored, and the call always throws NullPointerException.
         */
        @JvmStatic
        fun throwNullArguments(value: Any?, first: Int, second: Int, third: Int): Nothing {
            throw NullPointerException()
        }

        @JvmStatic
        fun <T : ViewModel> getViewModel(
            fragment: Fragment?,
            expression: String,
            owner: Fragment,
            factory: ViewModelProvider.Factory,
            modelClass: Class<T>
        ): T {
            // Throws with the expression text in its message when fragment is null, before any
            // ViewModel is looked up.
            Intrinsics.checkNotNullExpressionValue(fragment, expression)
            // The same owner and class return the instance already in the owner's store; the
            // factory only runs the first time.
            return ViewModelProvider(owner, factory).get(modelClass)
        }

        @JvmStatic
        fun scaleAndOffset(dx: Float, value: Float, xn: Float, cx: Float): Float {
            // For example, dx 5, value 2, xn 3 and cx 1 give (5 − 2) × 3 + 1 = 10.
            return (dx - value) * xn + cx
        }

        @JvmStatic
        fun putFourIntEntries(value: Int, entries: HashMap<String, Int>, key1: String, v1: Int, key2: String, v2: Int, key3: String, v3: Int, key4: String) {
            // The pairing is shifted: key1 gets value, key2 gets v1, key3 gets v2 and key4 gets
            // v3. When keys repeat, the later write wins.
            entries[key1] = value
            entries[key2] = v1
            entries[key3] = v2
            entries[key4] = v3
        }

        @JvmStatic
        fun putLongEntry(value: Long, entries: HashMap<Long?, Long>, key: Long?, v1: Long): Long? {
            // HashMap allows a null key. The return value is v1 as passed, not the value the key
            // held before.
            entries.put(key, value)
            return v1
        }

        @JvmStatic
        fun putLongEntryB(value: Long, entries: HashMap<Long?, Long>, key: Long?, v1: Long): Long? {
            // The same behaviour as putLongEntry.
            entries.put(key, value)
            return v1
        }

        @JvmStatic
        fun appendThree(
            formatter: StringBuilder,
            first: String,
            second: String,
            third: String
        ) {
            // Appends in order onto the caller's builder and returns nothing, so the caller reads
            // the builder afterwards.
            formatter.append(first)
            formatter.append(second)
            formatter.append(third)
        }

        @JvmStatic
        fun hashCombine(hasher: String, seed: Int, boost: Int): Int {
            // For example, "a" has hash 97, so seed 3 and boost 2 give (97 + 3) × 2 = 200. Int
            // overflow wraps without error.
            return (hasher.hashCode() + seed) * boost
        }

        @JvmStatic
        fun throwUnsupported(duration: Int, boost: Int, callerName: Class<*>): Nothing {
            // Always throws NullPointerException and ignores every argument.
            throw NullPointerException()
        }

        @JvmStatic
        fun concatWithLong(hasher: String, boost: Long): String {
            // For example, "id" and 42 give "id42".
            return hasher + boost
        }

        @JvmStatic
        fun concatTwo(hasher: String, boost: String): String {
            return hasher + boost
        }

        @JvmStatic
        fun concatThree(hasher: String, boost: String, deterministic: String): String {
            return hasher + boost + deterministic
        }

        @JvmStatic
        fun concatFour(hasher: String, boost: String, deterministic: String, callerName: String): String {
            return hasher + boost + deterministic + callerName
        }

        @JvmStatic
        fun appendIntAndString(formatter: StringBuilder, duration: Int, boost: String): String {
            // Returns the whole builder content, including any earlier text: a builder holding "x"
            // with 7 and "s" gives "x7s".
            return formatter.append(duration).append(boost).toString()
        }

        @JvmStatic
        fun appendTwo(formatter: StringBuilder, boost: String, deterministic: String): String {
            return formatter.append(boost).append(deterministic).toString()
        }

        @JvmStatic
        fun appendList(formatter: StringBuilder, boost: List<*>, deterministic: String): String {
            // The list goes in through its toString, so [1, 2] followed by ";" adds "[1, 2];".
            return formatter.append(boost).append(deterministic).toString()
        }

        @JvmStatic
        fun newBuilderWith(hasher: String): StringBuilder {
            return StringBuilder().append(hasher)
        }

        @JvmStatic
        fun newBuilderWithTwo(hasher: String, boost: String): StringBuilder {
            return StringBuilder().append(hasher).append(boost)
        }

        @JvmStatic
        fun newBuilderWithFive(
            hasher: String,
            boost: String,
            deterministic: String,
            cacheKey: String,
            ext: String
        ): StringBuilder {
            // Starting from StringBuilder(hasher) has the same effect as appending hasher to an
            // empty builder.
            return StringBuilder(hasher)
                .append(boost)
                .append(deterministic)
                .append(cacheKey)
                .append(ext)
        }

        @JvmStatic
        fun loadServiceList(): Iterator<MainDispatcherFactory> {
            try {
                // Always a one-element iterator. A failure to find or build the factory class
                // comes back as ServiceConfigurationError, the error type that ServiceLoader
                // callers expect.
                return Arrays.asList<MainDispatcherFactory>(newAndroidDispatcherFactory()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun resolveService(
            provider: app.di.RetrofitInstanceCache?,
            providerName: String,
            first: okhttp3.OkHttpClient?,
            firstName: String,
            value: String?,
            valueName: String,
            second: okhttp3.OkHttpClient,
            key: String,
            type: Class<*>
        ): Any? {
            // Each check throws when its value is null, naming the parameter. Only provider, first
            // and value are checked; second and key pass on unchecked.
            Intrinsics.checkNotNullParameter(provider, providerName)
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(value, valueName)
            // The !! cannot fail here because provider was checked two lines above.
            return provider!!.getRetrofit(second, key).create(type)
        }

        @JvmStatic
        fun <T> createCompletable(
            source: SingleDoOnSuccess<T>,
            expression: String
        ): CompletableFromSingle<T> {
            val result = CompletableFromSingle<T>(source)
            // The value comes from a constructor, so this check always passes.
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        // subject is only checked for null
        @JvmStatic
        fun <T> hideBehaviorSubject(
            subject: BehaviorSubject<T>,
            source: BehaviorSubject<T>,
            expression: String
        ): ObservableHide<T> {
            // hide() keeps subscribers from casting the stream back to the subject and pushing
            // items into it.
            val result = ObservableHide<T>(source)
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        // subject is only checked for null
        @JvmStatic
        fun <T> createSingleFromB(
            subject: PublishSubject<T>,
            source: PublishSubject<T>,
            expression: String
        ): ObservableHide<T> {
            val result = ObservableHide<T>(source)
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        /** A new [PublishSubject]; the same as [createPublishSubject]. */
        @JvmStatic
        fun <T> createSubject(expression: String): PublishSubject<T> = createPublishSubject(expression)

        @JvmStatic
        fun <T> createPublishSubject(expression: String): PublishSubject<T> {
            // A PublishSubject gives each subscriber only the items emitted after it subscribes.
            val result = PublishSubject.create<T>()
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun <T> observeOnMainThread(
            observable: ObservableMap<*, T>,
            expression: String
        ): ObservableObserveOn<T> {
            // Downstream items are delivered on the Android main thread. The cast holds only while
            // no RxJava assembly hook replaces the observable that observeOn returns; otherwise it
            // throws ClassCastException.
            val result = observable.observeOn(AndroidSchedulers.mainThread()) as ObservableObserveOn<T>
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        /**
         * kotlinx-coroutines-android's main dispatcher factory; its class is internal to that
         * library, so it is made by name, as the library's own service loader does.
         */
        private fun newAndroidDispatcherFactory(): MainDispatcherFactory =
            Class.forName("kotlinx.coroutines.android.AndroidDispatcherFactory")
                .getDeclaredConstructor()
                .newInstance() as MainDispatcherFactory
    }
}
