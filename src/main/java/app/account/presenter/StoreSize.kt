package app.account.presenter

import com.dorritor.kr.catalogue.R
import app.product2.ProductApi

/**
 * サイズタイプ
 * @param rawValue サイズタイプ
 * @param label 表示時文字列
 */
@Suppress("MagicNumber")
enum class StoreSize (val rawValue: Int, val label: Int?) {
    // サイズ無し
    NORMAL(1000, null),
    // ラージ
    LARGE(1001, R.string.text_largestore),
    // メガ
    EXTRALARGE(1005, R.string.text_megastore);

    /**
     * 便利静的メソッド
     */
    companion object SizeLookup {
        /**
         * サイズタイプの紐付け生成
         * @param value 数値
         * @return サイズタイプ
         */
        fun fromRawValue(value: Int): StoreSize {
            // デフォルトはサイズ無し
            var result = NORMAL
            // Any value other than LARGE's or EXTRALARGE's rawValue, e.g. 1002 or 0, falls back to
            // NORMAL.
            if (value == LARGE.rawValue) {
                // ラージ
                result = LARGE
            } else if (value == EXTRALARGE.rawValue) {
                // メガ
                result = EXTRALARGE
            }
            return result
        }
    }

    /**
     * エンティティのサイズタイプへ変換
     * @return エンティティのサイズタイプ
     */
    fun toEntityType(): ProductApi.ImageSize {
        // This when has no else branch, so a new entry will not compile until it is mapped here.
        return when (this) {
            // サイズ無し
            NORMAL -> ProductApi.ImageSize.NORMAL
            // ラージ
            LARGE -> ProductApi.ImageSize.LARGE
            // メガ
            EXTRALARGE -> ProductApi.ImageSize.EXTRA_LARGE
        }
    }
}
