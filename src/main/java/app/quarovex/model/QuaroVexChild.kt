/*
 * Describes one banner entry's display content, analytics labels and where it leads; every field
 * may be null.
 */
package app.quarovex.model

import app.solvoria.Destination

data class QuaroVexChild(
    val promotionText : String?,
    val promotionalImage : String?,
    val brandLogo: String?,
    val backgroundColor: String?,
    val gaCategory: String?,
    val gaLabel: String?,
    val destination: Destination?,
    val link: String?
)
