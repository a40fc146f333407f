/*
 * Runs each OkHttp call through one of three behaviors picked by whichInterceptor. Mode 0 adds a
 * default cache lifetime, mode 1 logs the status and URL, and any other value logs where the
 * response came from. Every branch proceeds the chain exactly once.
 */
package app.di

import java.util.concurrent.TimeUnit

class ResponseInterceptor : okhttp3.Interceptor {
    val whichInterceptor: Int

    constructor (whichInterceptor: Int) {
        this.whichInterceptor = whichInterceptor
    }

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        var response: okhttp3.Response
        when (whichInterceptor) {
            0 -> {
                val realChain = chain
                response = realChain.proceed(realChain.request())
                // A response whose parsed cache control has noCache set or a non-negative maxAgeSeconds passes
                // through unchanged.
                if (response.cacheControl.noCache || response.cacheControl.maxAgeSeconds >= 0) {
                    return response
                }
                // Replace the Cache-Control header with a one-hour one
                val cacheControlBuilder: okhttp3.CacheControl.Builder = okhttp3.CacheControl.Builder()
                cacheControlBuilder.maxAge(1, TimeUnit.HOURS)
                val cacheControl: okhttp3.CacheControl = cacheControlBuilder.build()
                val responseBuilder: okhttp3.Response.Builder = response.newBuilder()
                responseBuilder.removeHeader("Cache-Control")
                // The new value renders as "max-age=3600". For example, a response sent with only
                // "Cache-Control: public" has maxAgeSeconds -1, so it leaves with that header
                // instead.
                val value: String = cacheControl.toString()
                responseBuilder.header("Cache-Control", value)
                return responseBuilder.build()
            }

            1 -> {
                val realChain = chain
                response = realChain.proceed(realChain.request())
                // The log runs after proceeding, so it shows the final code; a 404, for example,
                // logs "response STATUS CODE 404... " plus the URL.
                timber.log.Timber.d("response STATUS CODE " + response.code + "... " + response.request.url)
                return response
            }

            else -> {
                val realChain = chain
                response = realChain.proceed(realChain.request())
                // A code outside 200–299 logs only a generic message, without the URL.
                if (!response.isSuccessful) {
                    timber.log.Timber.d("response failed...")
                } else {
                    val networkResponse = response.networkResponse
                    val cacheResponse = response.cacheResponse
                    val request = response.request
                    // Both set means a cached copy existed and a conditional request still went to
                    // the network; this case is logged as 304.
                    if (networkResponse != null && cacheResponse != null) {
                        timber.log.Timber.d("response from CACHE(304)... " + request.url)
                    } else if (cacheResponse != null) {
                        timber.log.Timber.d("response from CACHE... " + request.url)
                    } else {
                        timber.log.Timber.d("response from NETWORK... " + request.url)
                    }
                }
                return response
            }
        }
    }
}
