/*
 * Converts a Store entity into a StoreDetail2 in one pass, copying most fields as they are and
 * normalizing the rest. Integer flags become booleans only when equal to 1, and the store type
 * code picks a size. Per-day open and close times go into ordered maps that leave out missing
 * days, and text that may hold HTML line breaks goes through brToNewline. convert keeps no state,
 * so one mapper can be reused for any number of entities.
 */
package app.store2

import app.account.presenter.CarryCategory
import app.account.presenter.StoreSize
import app.data.Converter
import app.product2.ProductApi
import schedule.OpenTimeKey
import app.storedetail.StoreDetail2
import com.quamenix.data.search.entity.BusinessStatus
import com.quamenix.data.store.entity.Store

class StoreEntityMapper : Converter<StoreDetail2, Store> {
    companion object {
        /**
         * Replaces every exact "<br>" with a newline, so "Open<br>Closed Mon" becomes "Open", a
         * newline and "Closed Mon"; variants such as "<br/>" or "<BR>" stay as they are, and null
         * stays null.
         */
        fun brToNewline(value: String?): String? {
            return value?.replace("<br>", "\n")
        }
    }

    override fun convert(entity: Store): StoreDetail2 {
        val storeId = entity.storeId
        val g1ImsStoreId6 = entity.g1ImsStoreId6
        val storeName = entity.storeName
        val storeTypeCode = entity.storeTypeCode
        // Compares the store type code with the ProductApi.ImageSize values; any code that matches
        // none of them falls back to NORMAL.
        val size = when (storeTypeCode) {
            ProductApi.ImageSize.EXTRA_LARGE.value -> StoreSize.EXTRALARGE
            ProductApi.ImageSize.LARGE.value -> StoreSize.LARGE
            ProductApi.ImageSize.NORMAL.value -> StoreSize.NORMAL
            else -> StoreSize.NORMAL
        }
        // Only the value 1 counts as true and any other value gives false; the recruit, regional
        // recruit and inventory flags below follow the same rule.
        val parking = entity.parkingFlg == 1
        val categoryLabel = entity.categoryLabel
        // A null label list becomes an empty list and labels without a name are dropped, so the
        // result never holds null.
        val categoryLabelNames = (categoryLabel ?: emptyList())
            .filter { it.name != null }
            .map { it.name!! }
        // Categories are added in the fixed order KIDS, BABY, MATERNITY, each only when its flag
        // is 1; with no flag set the list is empty.
        val carryCategories = ArrayList<CarryCategory>()
        if (entity.kidsFlag == 1) {
            carryCategories.add(CarryCategory.KIDS)
        }
        if (entity.babyFlag == 1) {
            carryCategories.add(CarryCategory.BABY)
        }
        if (entity.maternityFlag == 1) {
            carryCategories.add(CarryCategory.MATERNITY)
        }
        // LinkedHashMap keeps insertion order SUN through SAT, then HOL; a day with no open time
        // has no entry at all rather than a null value.
        val openTimes = LinkedHashMap<OpenTimeKey, String>()
        val sunOpenAt = entity.sunOpenAt
        if (sunOpenAt != null) {
            openTimes[OpenTimeKey.SUN] = sunOpenAt
        }
        val monOpenAt = entity.monOpenAt
        if (monOpenAt != null) {
            openTimes[OpenTimeKey.MON] = monOpenAt
        }
        val tueOpenAt = entity.tueOpenAt
        if (tueOpenAt != null) {
            openTimes[OpenTimeKey.TUE] = tueOpenAt
        }
        val wedOpenAt = entity.wedOpenAt
        if (wedOpenAt != null) {
            openTimes[OpenTimeKey.WED] = wedOpenAt
        }
        val thuOpenAt = entity.thuOpenAt
        if (thuOpenAt != null) {
            openTimes[OpenTimeKey.THU] = thuOpenAt
        }
        val friOpenAt = entity.friOpenAt
        if (friOpenAt != null) {
            openTimes[OpenTimeKey.FRI] = friOpenAt
        }
        val satOpenAt = entity.satOpenAt
        if (satOpenAt != null) {
            openTimes[OpenTimeKey.SAT] = satOpenAt
        }
        val holOpenAt = entity.holOpenAt
        if (holOpenAt != null) {
            openTimes[OpenTimeKey.HOL] = holOpenAt
        }
        // Built separately from openTimes, so a day can have an open time without a close time, or
        // the reverse.
        val closeTimes = LinkedHashMap<OpenTimeKey, String>()
        val sunCloseAt = entity.sunCloseAt
        if (sunCloseAt != null) {
            closeTimes[OpenTimeKey.SUN] = sunCloseAt
        }
        val monCloseAt = entity.monCloseAt
        if (monCloseAt != null) {
            closeTimes[OpenTimeKey.MON] = monCloseAt
        }
        val tueCloseAt = entity.tueCloseAt
        if (tueCloseAt != null) {
            closeTimes[OpenTimeKey.TUE] = tueCloseAt
        }
        val wedCloseAt = entity.wedCloseAt
        if (wedCloseAt != null) {
            closeTimes[OpenTimeKey.WED] = wedCloseAt
        }
        val thuCloseAt = entity.thuCloseAt
        if (thuCloseAt != null) {
            closeTimes[OpenTimeKey.THU] = thuCloseAt
        }
        val friCloseAt = entity.friCloseAt
        if (friCloseAt != null) {
            closeTimes[OpenTimeKey.FRI] = friCloseAt
        }
        val satCloseAt = entity.satCloseAt
        if (satCloseAt != null) {
            closeTimes[OpenTimeKey.SAT] = satCloseAt
        }
        val holCloseAt = entity.holCloseAt
        if (holCloseAt != null) {
            closeTimes[OpenTimeKey.HOL] = holCloseAt
        }
        val openHours = entity.openHours
        val storeHoliday = entity.storeHoliday
        val announcement = brToNewline(entity.announcement)
        val comment1 = brToNewline(entity.comment1)
        val comment2 = brToNewline(entity.comment2)
        val comment3 = brToNewline(entity.comment3)
        val pickupLocation = entity.pickupLocation
        // Passed on as the raw entity value, unlike the other flags, which are turned into
        // booleans.
        val clickAndCollectFlg = entity.clickAndCollectFlg
        val postcode = entity.postcode
        val area1Name = entity.area1Name
        val municipality = entity.municipality
        val number = entity.number
        val building = entity.building
        val address = entity.address
        val tel = entity.phone
        val lat = entity.lat
        val lon = entity.lon
        val carAccess = brToNewline(entity.carAccess)
        val parkingComment = brToNewline(entity.parkingComment)
        val busAccess = brToNewline(entity.busAccess)
        val trainAccess = brToNewline(entity.trainAccess)
        val isRegionalRecruit = entity.regionalRecruitFlg == 1
        val regionalRecruitUrl = entity.regionalRecruitLinkUrl
        val isRecruit = entity.recruitFlg == 1
        val recruitUrl = entity.recruitLinkUrl
        val hasInventory = entity.inventoryFlg == 1
        val storeUrl = entity.storeUrl
        val storeImages = entity.storeImages
        // Unlike categoryLabelNames, a null image list stays null here instead of becoming empty;
        // entries without a url are dropped.
        val imageUrls = storeImages
            ?.filter { it.url != null }
            ?.map { it.url!! }
        // A missing status becomes UNDEFINED; a present one is resolved by
        // BusinessStatus.fromValue.
        val businessStatus: BusinessStatus = entity.businessStatus?.let {
            BusinessStatus.fromValue(
                it
            )
        } ?: BusinessStatus.UNDEFINED
        // Arguments are positional, so they must follow the StoreDetail2 constructor's parameter
        // order rather than the order the locals were built in; storeUrl, for example, is passed
        // before hasInventory.
        return StoreDetail2(
            storeId,
            g1ImsStoreId6,
            storeName,
            size,
            parking,
            categoryLabelNames,
            carryCategories,
            openTimes,
            closeTimes,
            openHours,
            storeHoliday,
            announcement,
            comment1,
            comment2,
            comment3,
            pickupLocation,
            clickAndCollectFlg,
            postcode,
            area1Name,
            municipality,
            number,
            building,
            address,
            tel,
            lat,
            lon,
            carAccess,
            parkingComment,
            busAccess,
            trainAccess,
            isRegionalRecruit,
            regionalRecruitUrl,
            isRecruit,
            recruitUrl,
            storeUrl,
            hasInventory,
            imageUrls,
            businessStatus,
            entity.businessStatusShortComment,
            entity.irregularOpenTimeShortComment,
            entity.paymentMethods
        )
    }
}
