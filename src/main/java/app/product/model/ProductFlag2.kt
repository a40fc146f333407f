package app.product.model

import androidx.annotation.ColorRes
import com.quamenix.data.product.entity.NameWording

/**
 * A product or price flag as the screens show it. type is "price"/"price_flag" for price flags
 * and "product" for the others; colorRes is the colour resource of its text.
 */
data class ProductFlag2(
    val id: String?,
    val code: String?,
    val name: String?,
    val type: String?,
    @ColorRes val colorRes: Int,
    val description: String? = null,
    val representative: Boolean?,
    val nameWording: NameWording? = null
) {
    /** The flag's type, which tells price flags apart. */
    val resourceCode: String? get() = type

    /** The name shown when the flag has no name wording. */
    val resourceName: String? get() = name

    /** The colour resource of the flag's text. */
    @get:ColorRes
    val resourceColor: Int get() = colorRes

    /** The text shown when the flag has neither a name wording nor a name. */
    val defaultPriceFlag: String? get() = description

    /** The flag's code, which ProductFlagType values are matched against. */
    val value: String? get() = code
}
