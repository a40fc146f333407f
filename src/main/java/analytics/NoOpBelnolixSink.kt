/*
 * Implements BelnolixSink with empty bodies, so collect and send ignore their input and return.
 */
package analytics

import belnolix.BelnolixDataSource

class NoOpBelnolixSink: BelnolixSink {
    override fun collect(belnolixDataCollector: BelnolixDataSource) {

    }

    override fun send(
        url: String,
        event: String?,
        itemId: String?,
        categoryId: String?
    ) {

    }

}
