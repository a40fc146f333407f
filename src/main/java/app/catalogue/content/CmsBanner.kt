package app.catalogue.content

/** A banner of a CMS banner collection: its image and the image's width-to-height ratio. */
typealias CmsBanner = CmsBannerData
