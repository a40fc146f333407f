/*
 * Slot kinds passed to loadImage as size; MAIN is the fixed rotatedSize there.
 */
package com.dorritor.ja.catalogue.ext

enum class ImageSlot {
    THUMBNAIL,
    THUMBNAIL_SMALL,
    MAIN,
    PRODUCT_LIST_CHIP,
    PRODUCT_DETAIL_CHIP,
    CHANGE_SKU_CHIP,
    BELNOLIX_SMALL,
    BELNOLIX_BIG
}
