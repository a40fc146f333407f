package app.log

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Where the app's OkHttp logging interceptors write their lines: the debug log. The id tells the
 * sinks apart (1 for the body-level interceptor, 2 for the header-level one, 0 for the affiliate
 * client's); each logs the same way.
 */
class LogSink(val id: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.d(message)
    }
}
