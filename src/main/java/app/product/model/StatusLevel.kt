/*
 * Three status levels, each pairing a lowercase string key with a color resource.
 */
package app.product.model

import com.dorritor.kr.catalogue.R

enum class StatusLevel(val key: String, val colorRes: Int) {
    NORMAL("normal", R.color.primary_black),
    WEAK("weak", R.color.secondary),
    CAUTION("caution", R.color.promotional),
    ;

    /**
     * The empty companion lets extension functions be declared on StatusLevel.Companion.
     */
    companion object
}
