package app.catalogue.content

/** A row of CMS category images, each with its text laid over it; destinations come with the HomeItem. */
data class ImageWithOverlayTextData(
    val items: List<ImageWithOverlayTextItemData>
) : CmsLayoutData()

/** One category image of an ImageWithOverlayTextData: the text shown over it and its image url. */
data class ImageWithOverlayTextItemData(
    val title: String,
    val img: String
)
