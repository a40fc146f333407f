package model

/**
 * The payload string of a PushMessage. A detail of type OCR_CNC_RECEIVABLE carries the text shown
 * instead of the message's own title and body.
 */
data class PushPayload(
    val detail: Detail? = null
) {
    data class Detail(
        val type: String? = null,
        val title: String? = null,
        val message: String? = null,
        val storeName: String? = null
    )
}
