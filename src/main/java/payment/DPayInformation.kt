package payment

import com.google.gson.annotations.SerializedName

/** The d払い account of an activation, as DPayAccount lists it: its id and the name shown for it. */
data class DPayInformation(
    @SerializedName("id") val id: String?,
    @SerializedName("displayName") val displayName: String?
)
