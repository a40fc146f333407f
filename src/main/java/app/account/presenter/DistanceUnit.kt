/*
 * Pairs each distance unit with a plain-text name and the string resource id used to format a
 * distance in it.
 */
package app.account.presenter

import com.dorritor.kr.catalogue.R

/**
 * 距離単位定数
 * @param label 表示時文字列
 * @param format 表示時フォーマット
 */
enum class DistanceUnit (
    val label: String,
    val format: Int
) {
    KM("Km", R.string.distance_text_km),
    M("Meter", R.string.distance_text_m),
    MILE("Mile", R.string.distance_text_mi),
    INCH("Inch", R.string.distance_text_in),
    CM("cm", R.string.distance_text_cm)
}
