package payment

import aj.b_2

data class PromotionImage(
    @b_2("url") var url: String = "",
    @b_2("width") var width: Int = 0,
    @b_2("height") var height: Int = 0
)
