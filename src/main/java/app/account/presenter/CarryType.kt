package app.account.presenter

import com.dorritor.kr.catalogue.R

/**
 * 運搬保管タイプ
 * @param rawValue 取り扱い種別
 * @param label 表示時文字列
 * @param sortNumber 表示用ソート
 */
@Suppress("MagicNumber")
enum class CarryType (
        val rawValue: Int,
        val label: Int?,
        val sortNumber: Int
) {
    /**
     * sortNumber sets display order apart from declaration order; every entry has a non-null
     * label.
     */
    BABY(10001, R.string.text_carrybaby, 1),
    KIDS(10002, R.string.text_carrykids, 2),
    MATERNITY(10005, R.string.text_carrymaternity, 3)
}
