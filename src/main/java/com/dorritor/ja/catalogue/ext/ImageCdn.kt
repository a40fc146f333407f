/*
 * Per-CDN host, with the query keys it uses for width and format.
 */
package com.dorritor.ja.catalogue.ext

enum class ImageCdn(val authority: String, val width: String, val format: String) {
    SCENE7("media.scene7.example", "wid", "fmt"),
    AKAMAI("image.shop.example", "width", "imformat")
}
