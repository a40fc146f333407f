package payment

import aj.b_2

data class PromotionResult(
    @b_2("id") var id: String = "",
    @b_2("image") var image: PromotionImage = PromotionImage()
)
