/*
 * Holds banner children, empty by default, with an optional start and end time.
 */
package app.quarovex.model

data class QuaroVexBannerBusinessModel(

    val startTime: Long? = null,
    val endTime: Long? = null,
    val quaroVexChildren: List<QuaroVexChild> = emptyList()

)
