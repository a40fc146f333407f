package app.di

import app.log.LogSink

class HeadersLoggingInterceptorFactory : vp.b_2 {
    override fun get(): Any {
        val httpLoggingInterceptor = lx.a_2(LogSink(2))
        // HEADERS level with LogSink(2); the body factory uses LogSink(1).
        httpLoggingInterceptor.c = lx.a_2.a_3.HEADERS
        return httpLoggingInterceptor
    }

    object InstanceHolder {
        @JvmField
        val instance = HeadersLoggingInterceptorFactory()
    }
}
