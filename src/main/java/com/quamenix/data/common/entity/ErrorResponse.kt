package com.quamenix.data.common.entity

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed native-app API call: `{"error": {"code": 401, "id": "#C-0000-0401",
 * "message": "..."}}`. Any part may be missing from the body, so all are nullable.
 */
data class ErrorResponse(

    @SerializedName("error")
    val error: Error?
) {

    data class Error(

        @SerializedName("code")
        val code: Int?,

        @SerializedName("id")
        val id: String?,

        @SerializedName("message")
        val message: String?
    )
}
