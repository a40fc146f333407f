/*
 * Supplies an OkHttp logging interceptor at HEADERS level, so request and response lines and
 * headers are logged but no bodies. InstanceHolder shares one factory.
 */
package app.di

import app.log.LogSink

class HeadersLoggingInterceptorFactory : dagger.internal.Factory<Any> {
    override fun get(): Any {
        val httpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor(LogSink(2))
        httpLoggingInterceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.HEADERS
        return httpLoggingInterceptor
    }

    object InstanceHolder {
        @JvmField
        val instance = HeadersLoggingInterceptorFactory()
    }
}
