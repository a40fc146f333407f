package app.product.model

import com.quamenix.data.product.entity.UserInfo

/**
 * One style hint of a product: a style that a user posted, its image and the user who wears it
 * (image, name, height and the size worn).
 */
data class UserStyleInfo(
    val styleId: String,
    val imageUrl: String,
    val userInfo: UserInfo
)

/** ProductStyleHintBusinessModel lists the style hints under this name. */
typealias ProductStyleHintItem = UserStyleInfo
