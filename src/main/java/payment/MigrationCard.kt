package payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A card kept on file by the old card service that can be moved to pay ("uqPayMigration" card
 * list): its id, brand and masked number.
 */
data class MigrationCard(
    @SerializedName("cardId") private val id: String?,
    @SerializedName("brand") private val cardBrand: String?,
    @SerializedName("number") private val cardNumber: String?
) : Serializable {
    fun cardId(): String? = id
    fun brand(): String? = cardBrand
    fun number(): String? = cardNumber
}
