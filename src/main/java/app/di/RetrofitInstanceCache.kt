/*
 * Hands out one Retrofit instance per pair of OkHttpClient and base URL. Each instance is built on
 * first request with the shared call adapter and converter factories, then reused.
 */
package app.di

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory as ConverterFactory
import java.util.LinkedHashMap
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitInstanceCache(
    callAdapterFactory: CallAdapterFactory,
    converterFactory: ConverterFactory
) {
    val callAdapterFactory: CallAdapter.Factory = callAdapterFactory
    val converterFactory: Converter.Factory = converterFactory
    val cache = LinkedHashMap<CacheKey, Retrofit>()

    fun getRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        val cacheKey = CacheKey(okHttpClient, baseUrl)
        // Lookup and insertion share one lock, so concurrent callers with an equal key get the
        // same instance. If the build throws, for example when Retrofit rejects a base URL without
        // a trailing slash, nothing is stored.
        synchronized(cache) {
            return cache[cacheKey] ?: buildRetrofit(okHttpClient, baseUrl).also { cache[cacheKey] = it }
        }
    }

    fun buildRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        return (Retrofit.Builder())
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * As a data class, keys match by equals() on both fields, so one client used with two base
     * URLs gives two entries.
     */
    data class CacheKey(val okHttpClient: OkHttpClient, val baseUrl: String)
}
