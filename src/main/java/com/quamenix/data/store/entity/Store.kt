package com.quamenix.data.store.entity

/**
 * One store as the store API gives it. Coordinates come as text.
 */
data class Store(
    val storeId: String? = null,
    val g1ImsStoreId6: String? = null,
    val storeName: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    /** 1000 normal, 1001 large, 1005 extra large (StoreSize). */
    val storeTypeCode: Int = 0,
    val parkingFlg: Int? = null,
    val categoryLabel: List<CategoryLabel>? = null,
    val menFlg: Int? = null,
    val womenFlg: Int? = null,
    val kidsFlag: Int? = null,
    val babyFlag: Int? = null,
    val maternityFlag: Int? = null,
    val sunOpenAt: String? = null,
    val monOpenAt: String? = null,
    val tueOpenAt: String? = null,
    val wedOpenAt: String? = null,
    val thuOpenAt: String? = null,
    val friOpenAt: String? = null,
    val satOpenAt: String? = null,
    val holOpenAt: String? = null,
    val sunCloseAt: String? = null,
    val monCloseAt: String? = null,
    val tueCloseAt: String? = null,
    val wedCloseAt: String? = null,
    val thuCloseAt: String? = null,
    val friCloseAt: String? = null,
    val satCloseAt: String? = null,
    val holCloseAt: String? = null,
    val openHours: String? = null,
    val storeHoliday: String? = null,
    val announcement: String? = null,
    val comment1: String? = null,
    val comment2: String? = null,
    val comment3: String? = null,
    val pickupLocation: String? = null,
    val clickAndCollectFlg: Int? = null,
    val postcode: String? = null,
    val area1Name: String? = null,
    val municipality: String? = null,
    val number: String? = null,
    val building: String? = null,
    val address: String? = null,
    val phone: String? = null,
    val carAccess: String? = null,
    val parkingComment: String? = null,
    val busAccess: String? = null,
    val trainAccess: String? = null,
    val regionalRecruitFlg: Int? = null,
    val regionalRecruitLinkUrl: String? = null,
    val recruitFlg: Int? = null,
    val recruitLinkUrl: String? = null,
    val inventoryFlg: Int? = null,
    val storeUrl: String? = null,
    val storeImages: List<StoreImage>? = null,
    val businessStatus: String? = null,
    val businessStatusShortComment: String? = null,
    val irregularOpenTimeShortComment: String? = null,
    val paymentMethods: List<String>? = null,
    /** The distance from the user, as the store search gives it. */
    val distance: String? = null,
    /** The raw value of the product's stock at the store (StockStatus2). */
    val stockStatus: Int? = null,
    val orderAndPickFlag: Boolean? = null
) {
    /** A label of the categories that the store carries. */
    data class CategoryLabel(val name: String? = null)

    /** A photo of the store. */
    data class StoreImage(val url: String? = null)
}
