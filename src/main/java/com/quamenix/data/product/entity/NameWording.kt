package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * How a flag's name is worded: flagWithTime names the string resource to format (for example
 * "text_limited_offer_until_date"), and substitutions holds the values that go into it.
 */
data class NameWording(

    @SerializedName("flagWithTime")
    val flagWithTime: String?,

    @SerializedName("substitutions")
    val substitutions: Substitutions?
) {

    data class Substitutions(

        @SerializedName("date")
        val date: String?,

        @SerializedName("flagName")
        val flagName: String?,

        @SerializedName("startDate")
        val startDate: String?,

        @SerializedName("month")
        val month: String?
    )
}
