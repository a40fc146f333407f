package analytics

import logging.Logger
import rx.b_2
import rx.d_2
import rx.z_2

/**
 * Both callbacks only log. Nothing is retried and no response body is read.
 */
class SendDataCallback : d_2<Void?> {

    override fun onFailure(call: b_2<Void?>, t: Throwable) {
        Logger.error("sendData: onFailure: $t")
    }

    override fun onResponse(call: b_2<Void?>, response: z_2<Void?>) {
        Logger.debug("sendData: onResponse")
    }

}
