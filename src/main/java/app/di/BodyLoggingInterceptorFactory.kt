package app.di

import app.log.LogSink

class BodyLoggingInterceptorFactory : vp.b_2 {
    override fun get(): Any {
        val httpLoggingInterceptor = lx.a_2(LogSink(1))
        // BODY level with LogSink(1); the headers factory uses LogSink(2).
        httpLoggingInterceptor.c = lx.a_2.a_3.BODY
        return httpLoggingInterceptor
    }

    object InstanceHolder {
        @JvmField
        val instance = BodyLoggingInterceptorFactory()
    }
}
