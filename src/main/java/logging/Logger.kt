package logging

import timber.log.Timber

/**
 * The app's logger. Every call goes to Timber; a tag set with [tag], [setTag] or [withTag] applies
 * to the next log call on the same thread only, as with Timber.tag.
 * [sink], [instance] and [appSink] are the same logger, under the names the callers use.
 */
object Logger {

    val sink: Logger get() = this

    val instance: Logger get() = this

    val appSink: Logger get() = this

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun setTag(tag: String) = this.tag(tag)

    fun withTag(tag: String) = this.tag(tag)

    fun v(message: String?) = Timber.v(message)

    fun d(message: String?) = Timber.d(message)

    fun d(t: Throwable?) = Timber.d(t)

    fun i(message: String?) = Timber.i(message)

    fun e(message: String?) = Timber.e(message)

    fun e(message: String?, t: Throwable?) = Timber.e(t, message)

    fun debug(message: String?) = Timber.d(message)

    fun info(message: String?) = Timber.i(message)

    fun warn(message: String?) = Timber.w(message)

    fun warn(message: String?, t: Throwable?) = Timber.w(t, message)

    fun warn(t: Throwable?) = Timber.w(t)

    fun error(message: String?) = Timber.e(message)

    fun error(message: String?, t: Throwable?) = Timber.e(t, message)

    fun error(t: Throwable?) = Timber.e(t)

    fun errorWith(message: String?, t: Throwable?) = Timber.e(t, message)

    fun exception(t: Throwable?) = Timber.e(t)

    fun log(message: String?) = Timber.d(message)

    /** Logs [message] under [tag] as a warning. */
    fun log(tag: String, message: String?) = Timber.tag(tag).w(message)

    fun logDebug(message: String?) = Timber.d(message)

    fun logMessage(message: String?) = Timber.i(message)

    fun logError(message: String?) = Timber.e(message)

    fun logError(t: Throwable?) = Timber.e(t)

    fun logError(message: String?, t: Throwable?) = Timber.e(t, message)

    fun logException(message: String?, t: Throwable?) = Timber.e(t, message)
}
