package app.account.presenter

import com.dorritor.kr.catalogue.R

/**
 * 店舗駐車場使用可能可否
 * @param rawValue 駐車場情報の値
 * @param label  表示時文字列
 */
@Suppress("MagicNumber")
enum class ParkingAvailability (
        val rawValue: Int,
        val label: Int?
) {
    // 取り扱い有り
    TRUE(1, R.string.text_parkinglot_available),
    // 取り扱い無し
    FALSE(0, null)
}
