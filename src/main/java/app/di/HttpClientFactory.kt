package app.di

class HttpClientFactory : dagger.internal.Factory<Any> {
    override fun get(): Any {
        val retrofit: retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory = retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()
        val mapper: com.google.gson.Gson = com.google.gson.Gson()
        // Each get() builds a new call adapter factory and mapper, so nothing is shared between calls.
        return RetrofitInstanceCache(
            retrofit,
            retrofit2.converter.gson.GsonConverterFactory.create(mapper)
        )
    }

    object InstanceHolder {
        @JvmField
        val instance = HttpClientFactory()
    }
}
