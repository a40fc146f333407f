package com.quamenix.data.cms.entity

import com.google.gson.annotations.SerializedName
import json.JsonInput

/**
 * One CMS component inside a page body: headings, texts, links, images, videos, carousels,
 * accordions, product collections, stylings and so on. _type names the component ("CmsHeading",
 * "CmsLink", "CmsImage"...) and says which of the fields below it fills; all others stay null.
 * Nested components arrive in children or items; the text of headings and texts, and the images
 * of accordion items, arrive as raw JSON (content, subContent, image).
 */
data class CmsInfoContentSpa(
    @SerializedName("_type")
    val _type: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("content")
    val content: JsonInput? = null,

    @SerializedName("subContent")
    val subContent: JsonInput? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("htmlTag")
    val htmlTag: String? = null,

    @SerializedName("align")
    val align: String? = null,

    @SerializedName("margins")
    val margins: String? = null,

    @SerializedName("carouselType")
    val carouselType: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("gaCategory")
    val gaCategory: String? = null,

    @SerializedName("gaLabel")
    val gaLabel: String? = null,

    @SerializedName("children")
    val children: List<CmsInfoContentSpa>? = null,

    @SerializedName("items")
    val items: List<CmsInfoContentSpa>? = null,

    @SerializedName("headingText")
    val headingText: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("image")
    val image: JsonInput? = null,

    @SerializedName("alignment")
    val alignment: String? = null,

    @SerializedName("iconName")
    val iconName: String? = null,

    @SerializedName("iconPosition")
    val iconPosition: String? = null,

    @SerializedName("layout")
    val layout: String? = null,

    @SerializedName("head")
    val head: String? = null,

    @SerializedName("headColor")
    val headColor: String? = null,

    @SerializedName("displayViewItemButton")
    val displayViewItemButton: Boolean? = null,

    @SerializedName("viewItemButtonText")
    val viewItemButtonText: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("productPrice")
    val productPrice: String? = null,

    @SerializedName("textWithProductPrice")
    val textWithProductPrice: String? = null,

    @SerializedName("productPriceSecond")
    val productPriceSecond: String? = null,

    @SerializedName("textWithProductPriceSecond")
    val textWithProductPriceSecond: String? = null,

    @SerializedName("priceColor")
    val priceColor: String? = null,

    @SerializedName("flag")
    val flag: String? = null,

    @SerializedName("flagColor")
    val flagColor: String? = null,

    @SerializedName("priceSize")
    val priceSize: PriceSizeType? = null,

    @SerializedName("smallMediumImageUrl")
    val smallMediumImageUrl: String? = null,

    @SerializedName("largeImageUrl")
    val largeImageUrl: String? = null,

    @SerializedName("smallMediumImageRatio")
    val smallMediumImageRatio: String? = null,

    @SerializedName("smallMediumPosterImage")
    val smallMediumPosterImage: String? = null,

    @SerializedName("smallMediumVideoUrl")
    val smallMediumVideoUrl: String? = null,

    @SerializedName("altText")
    val altText: String? = null,

    @SerializedName("loop")
    val loop: Boolean? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("productIds")
    val productIds: CmsProductId? = null,

    @SerializedName("disabled")
    val disabled: Boolean? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("src")
    val src: String? = null,

    @SerializedName("categoryLink")
    val categoryLink: String? = null,

    @SerializedName("contentType")
    val contentType: String? = null,

    @SerializedName("mobileVisibility")
    val mobileVisibility: Boolean? = null,

    @SerializedName("spaces")
    val spaces: CmsSpaces? = null,

    @SerializedName("scheme")
    val scheme: String? = null,

    @SerializedName("dataType")
    val dataType: CmsDataType? = null,

    @SerializedName("styleIds")
    val styleIds: List<String>? = null,

    @SerializedName("productIdsAndColors")
    val productIdsAndColors: CmsProductIdsAndColors? = null,

    @SerializedName("hashTag")
    val hashTag: String? = null,

    @SerializedName("filterType")
    val filterType: String? = null,

    @SerializedName("autoplay")
    val autoplay: Boolean? = null,

    @SerializedName("delay")
    val delay: Double? = null,

    @SerializedName("hasArrow")
    val hasArrow: Boolean? = null,

    @SerializedName("categoryText")
    val categoryText: String? = null,

    @SerializedName("priceText")
    val priceText: String? = null,

    @SerializedName("priceLabel")
    val priceLabel: String? = null,

    @SerializedName("priceTextColor")
    val priceTextColor: String? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    @SerializedName("buttonLabel")
    val buttonLabel: String? = null,

    @SerializedName("productName")
    val productName: String? = null,

    @SerializedName("modelName")
    val modelName: String? = null,

    @SerializedName("modelNameColor")
    val modelNameColor: String? = null,

    @SerializedName("copyrightText")
    val copyrightText: String? = null,

    @SerializedName("copyrightTextColor")
    val copyrightTextColor: String? = null,

    @SerializedName("logoImage")
    val logoImage: List<CmsInfoContentSpa>? = null
)
