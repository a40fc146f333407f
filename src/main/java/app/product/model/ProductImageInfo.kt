package app.product.model

/**
 * One product image as the detail screen shows it: a main image (keyed by colour display code in
 * ProductBusinessModel.mainImages) or a sub image. videoUrl is empty when the image has no video;
 * the two labels are the model-size and wearing-size captions, null when there is none;
 * inGuideLink tells whether the image links to the products worn in it (null when unknown).
 */
data class ProductImageInfo(
    val url: String,
    val videoUrl: String,
    val modelSizeLabel: String?,
    val wearingSizeLabel: String?,
    val isMainImage: Boolean,
    val inGuideLink: Boolean?
) {
    companion object {
        /**
         * An image as the cached product detail (ResponseConverter kind 5) gives it, with the
         * captions and the guide link last; the seventh argument (the image's sizes) is not kept.
         */
        operator fun invoke(
            url: String,
            videoUrl: String,
            modelSizeLabel: String?,
            wearingSizeLabel: String?,
            isMainImage: Boolean,
            inGuideLink: Boolean?,
            sizes: List<String>?
        ) = ProductImageInfo(url, videoUrl, modelSizeLabel, wearingSizeLabel, isMainImage, inGuideLink)
    }

    /** True when the image carries a video. */
    val computedFlag: Boolean get() = videoUrl.isNotEmpty()

    /** True when the image has a model-size or a wearing-size caption. */
    val derivedFlag: Boolean get() = modelSizeLabel != null || wearingSizeLabel != null

    /** Whether the image links to the products worn in it; null when the answer did not say. */
    val flag: Boolean? get() = inGuideLink
}
