package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName

/**
 * The envelope of an SPA (BFF) answer: a status string and the typed result. Either may be
 * missing from the body, so both are nullable.
 */
data class SPAResponseT<T>(

    @SerializedName("status")
    val status: String?,

    @SerializedName("result")
    val result: T?
)
