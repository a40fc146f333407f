package app.di

class HttpClientFactory : vp.b_2 {
    override fun get(): Any {
        val retrofit: sx.g = sx.g()
        val mapper: zi.i_2 = zi.i_2()
        // Each get() builds a new sx.g and mapper, so nothing is shared between calls.
        return RetrofitInstanceCache(
            retrofit,
            tx.a_2(mapper)
        )
    }

    object InstanceHolder {
        @JvmField
        val instance = HttpClientFactory()
    }
}
