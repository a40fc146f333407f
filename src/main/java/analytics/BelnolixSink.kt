/*
 * Accepts Belnolix data either from a data source through collect or as raw URL and event fields
 * through send.
 */
package analytics

import belnolix.BelnolixDataSource

interface BelnolixSink {
    fun collect(belnolixDataCollector: BelnolixDataSource)



    fun send(
        url: String,
        event: String? = null,
        itemId: String? = null,
        categoryId: String? = null
    )
}
