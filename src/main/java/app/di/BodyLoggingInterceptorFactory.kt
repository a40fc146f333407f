/*
 * Supplies an OkHttp logging interceptor at BODY level that writes through a LogSink.
 * InstanceHolder shares one factory, but each get() builds a new interceptor.
 */
package app.di

import app.log.LogSink

class BodyLoggingInterceptorFactory : dagger.internal.Factory<Any> {
    override fun get(): Any {
        val httpLoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor(LogSink(1))
        httpLoggingInterceptor.level = okhttp3.logging.HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    object InstanceHolder {
        @JvmField
        val instance = BodyLoggingInterceptorFactory()
    }
}
