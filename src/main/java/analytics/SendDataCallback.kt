/*
 * Logs the outcome of a Retrofit call that has no response body and does nothing else. Retrofit
 * calls onResponse for any HTTP status, including error statuses.
 */
package analytics

import logging.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SendDataCallback : Callback<Void?> {

    override fun onFailure(call: Call<Void?>, t: Throwable) {
        Logger.error("sendData: onFailure: $t")
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        Logger.debug("sendData: onResponse")
    }

}
