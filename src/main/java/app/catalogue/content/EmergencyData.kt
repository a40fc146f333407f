/*
 * Layout data for an emergency notice: optional text plus background and text colours held as
 * integers that default to 0.
 */
package app.catalogue.content

data class EmergencyData(
    val emergencyText: String? = null,
    val emergencyBackGroundColor: Int = 0,
    val emergencyTextColor: Int = 0
): CmsLayoutData()
