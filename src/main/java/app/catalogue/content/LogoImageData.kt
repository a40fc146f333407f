/*
 * Logo image with a nullable URL and alt text, listed under MediaBannerData.logoImages.
 */
package app.catalogue.content

data class LogoImageData(
    val imageUrl: String?,
    val altText: String?
)
