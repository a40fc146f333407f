package storefilter

import timber.log.Timber

internal object PrefectureErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        // Only logs the throwable; the prefecture rows keep what they showed.
        Timber.e("prefecture error $it")
    }

}
