package com.quamenix.data.product.entity

import aj.b_2

/**
 * Every field is nullable, so a keyword may lack its title or category.
 */
data class KeywordsResult(

    @b_2("title")
    val title: String?,

    @b_2("l1CategoryId")
    val l1CategoryId: Int?,

    @b_2("l1Category")
    val l1Category: String?
)
