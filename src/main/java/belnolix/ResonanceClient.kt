/*
 * Wraps a Retrofit interface that sends a GET to a fixed resonance path, with the app, tracking,
 * url and customer ids as query parameters.
 */
package belnolix

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

class ResonanceClient(val api: ResonanceApi) {
    interface ResonanceApi {
        /**
         * Retrofit leaves out a query parameter whose value is null, so event and itemid may be
         * missing.
         */
        @GET("/ws/r2/resonance.aspx")
        fun sendResonance(@Query("appid") appId: String,
                          @Query("trackingid") trackingId: String,
                          @Query("url") url: String,
                          @Query("customerid") customerId: String,
                          @Query("event") event: String?,
                          @Query("itemid") itemId: String?): Call<Void>
    }
}
