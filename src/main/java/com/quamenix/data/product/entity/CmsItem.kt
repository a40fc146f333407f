package com.quamenix.data.product.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * The CMS blocks of the product detail answer (`productSync`): a header, a content and a footer
 * list. ProductDetailMapper turns them into banner sections, ResponseConverter reads the product
 * collections of the content list.
 */
data class ProductSync(
    @SerializedName("header") val header: List<CmsItem> = emptyList(),
    @SerializedName("content") val content: List<CmsItem> = emptyList(),
    @SerializedName("footer") val footer: List<CmsItem> = emptyList()
)

/** The layout of one CMS block; it tells which CmsItem subclass carries the block. */
enum class LayoutType {
    @SerializedName("none") NONE,
    @SerializedName("imagePlusText") CMS_IMAGE_PLUS_TEXT,
    @SerializedName("ticker") CMS_TICKER,
    @SerializedName("link") CMS_LINK,
    @SerializedName("heading") CMS_HEADING,
    @SerializedName("productCollection") CMS_PRODUCT_COLLECTION
}

/** One CMS block; a block of an unknown layout stays a plain CmsItem. */
@JsonAdapter(CmsItemDeserializer::class)
open class CmsItem(
    @SerializedName("layoutType") val layoutType: LayoutType? = null,
    @SerializedName("gaCategory") val gaCategory: String? = null,
    @SerializedName("gaLabel") val gaLabel: String? = null
)

/** An image of a CMS block, in the normal and the large size. */
data class CmsImageChild(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("largeImageUrl") val largeImageUrl: String? = null
)

/** An image with a head, a title and a description, linking to a page. */
class CmsImagePlusTextItem(
    gaCategory: String? = null,
    gaLabel: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("children") val children: List<CmsImageChild> = emptyList(),
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("head") val head: String? = null,
    @SerializedName("headColor") val headColor: String? = null
) : CmsItem(LayoutType.CMS_IMAGE_PLUS_TEXT, gaCategory, gaLabel)

/** A one-line message; typeOne is its colour key, variant its link type. */
class CmsTickerItem(
    gaCategory: String? = null,
    gaLabel: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("messageOne") val messageOne: String = "",
    @SerializedName("typeOne") val typeOne: String? = null,
    @SerializedName("variant") val variant: String? = null,
    @SerializedName("toggleCloseButton") val toggleCloseButton: Boolean? = null
) : CmsItem(LayoutType.CMS_TICKER, gaCategory, gaLabel)

/** An image linking to a page. */
class CmsLinkItem(
    gaCategory: String? = null,
    gaLabel: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("children") val children: List<CmsImageChild> = emptyList()
) : CmsItem(LayoutType.CMS_LINK, gaCategory, gaLabel)

/** A heading: its text, sub text, colour, html tag and alignment. */
class CmsHeadingItem(
    gaCategory: String? = null,
    gaLabel: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("subContent") val subContent: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("htmlTag") val htmlTag: String? = null,
    @SerializedName("align") val align: String? = null
) : CmsItem(LayoutType.CMS_HEADING, gaCategory, gaLabel)

/** A collection of products; each id of productIds.default is "<productId>-<code>". */
class CmsProductCollectionItem(
    gaCategory: String? = null,
    gaLabel: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("productIds") val productIds: ProductIds? = null
) : CmsItem(LayoutType.CMS_PRODUCT_COLLECTION, gaCategory, gaLabel)

/**
 * Reads a CMS block as the subclass that its layoutType names, so that the lists of ProductSync
 * hold CmsImagePlusTextItem, CmsTickerItem... A block of another or no layout is read as a plain
 * CmsItem.
 */
class CmsItemDeserializer : JsonDeserializer<CmsItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CmsItem? {
        if (!json.isJsonObject) return null
        val layoutType: LayoutType? = json.asJsonObject.get("layoutType")
            ?.let { context.deserialize<LayoutType?>(it, LayoutType::class.java) }
        val itemClass: Class<out CmsItem>? = when (layoutType) {
            LayoutType.CMS_IMAGE_PLUS_TEXT -> CmsImagePlusTextItem::class.java
            LayoutType.CMS_TICKER -> CmsTickerItem::class.java
            LayoutType.CMS_LINK -> CmsLinkItem::class.java
            LayoutType.CMS_HEADING -> CmsHeadingItem::class.java
            LayoutType.CMS_PRODUCT_COLLECTION -> CmsProductCollectionItem::class.java
            else -> null
        }
        if (itemClass != null) return context.deserialize(json, itemClass)
        val fields = json.asJsonObject
        return CmsItem(
            layoutType,
            fields.get("gaCategory")?.takeIf { it.isJsonPrimitive }?.asString,
            fields.get("gaLabel")?.takeIf { it.isJsonPrimitive }?.asString
        )
    }
}
