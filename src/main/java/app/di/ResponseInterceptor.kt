package app.di

import java.util.concurrent.TimeUnit

/**
 * whichInterceptor picks the behaviour: 0 rewrites caching, 1 logs the status code, any other
 * value logs where the response came from.
 */
class ResponseInterceptor : yw.w_2 {
    val whichInterceptor: Int

    constructor (whichInterceptor: Int) {
        this.whichInterceptor = whichInterceptor
    }

    override fun intercept(chain: yw.w_2.a_2): yw.f0_2 {
        var response: yw.f0_2
        when (whichInterceptor) {
            0 -> {
                val realChain = chain as dx.g
                response = realChain.a(realChain.e)
                // A response whose parsed cache control has a set or a non-negative c passes
                // through unchanged.
                if (response.b().a || response.b().c >= 0) {
                    return response
                }
                // Replace the Cache-Control header with a one-hour one
                val cacheControlBuilder: yw.e_2.a_2 = yw.e_2.a_2()
                cacheControlBuilder.b(1, TimeUnit.HOURS)
                val cacheControl: yw.e_2 = cacheControlBuilder.a()
                val responseBuilder: yw.f0_2.a_2 = yw.f0_2.a_2(response)
                // The old header is removed before the new value is added, so only one
                // Cache-Control value remains.
                responseBuilder.f.f("Cache-Control")
                val value: String = cacheControl.toString()
                val headers: yw.u_2.a_2 = responseBuilder.f
                yw.u_2.b_2.a("Cache-Control")
                yw.u_2.b_2.b(value, "Cache-Control")
                headers.f("Cache-Control")
                headers.c("Cache-Control", value)
                return responseBuilder.a()
            }

            1 -> {
                val realChain = chain as dx.g
                response = realChain.a(realChain.e)
                wx.a_2.a.b("response STATUS CODE " + response.d + "... " + response.a.a)
                return response
            }

            else -> {
                val realChain = chain as dx.g
                response = realChain.a(realChain.e)
                // Failed responses are only logged and are still returned to the caller.
                if (!response.h()) {
                    wx.a_2.a.b("response failed...")
                } else {
                    val networkResponse = response.p
                    val cacheResponse = response.q
                    val request = response.a
                    // A response with both network and cache parts is logged as a 304 cache hit.
                    if (networkResponse != null && cacheResponse != null) {
                        wx.a_2.a.b("response from CACHE(304)... " + request.a)
                    } else if (cacheResponse != null) {
                        wx.a_2.a.b("response from CACHE... " + request.a)
                    } else {
                        wx.a_2.a.b("response from NETWORK... " + request.a)
                    }
                }
                return response
            }
        }
    }
}
