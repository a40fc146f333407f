package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed SPA (BFF) call: `{"error": {"code": 1001}}`. Any part may be missing
 * from the body, so both are nullable.
 */
data class SpaErrorResponse(

    @SerializedName("error")
    val error: Error?
) {

    data class Error(

        @SerializedName("code")
        val code: Int?
    )
}
