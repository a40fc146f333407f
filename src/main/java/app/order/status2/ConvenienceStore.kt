/*
 * Lists three convenience-store chains, each with a location code string and a string resource id;
 * the companion object is empty.
 */
package app.order.status2

import com.dorritor.kr.catalogue.R

enum class ConvenienceStore(val location: String, val resourceId: Int) {
    LAWSON(location = "LAWSON", resourceId = R.string.text_cvs_lawson_ministop),
    FAMILYMART(location = "FAMILY_MART", resourceId = R.string.text_cvs_family_mart),
    SEVENELEVEN(location = "SEVEN_ELEVEN", resourceId = R.string.text_cvs_seven_eleven),
    ;
    companion object
}
