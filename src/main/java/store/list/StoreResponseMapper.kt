/*
 * Converts store API responses into business models, choosing the path by the type given at
 * construction. For STORESEARCHDATA, convert reads an area result into a list of area code and
 * name pairs. Every other type goes through mapPagedResponse, which reads the paging fields and
 * hands the items to mapStores. mapStores switches on type again: STOREKEYWORD items are read as
 * Store entities with hours and coordinates, and all others as StoreStockDetail entities without
 * them. Because type is fixed per instance, one mapper handles one response shape, and any other
 * object makes a cast throw ClassCastException.
 */
package store.list

import app.account.presenter.CarryCategory
import app.account.presenter.StoreSize
import app.account.presenter.StockStatus2 as StoreStockStatus
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.search.entity.BusinessStatus
import com.quamenix.data.store.entity.StoreAreaResult
import app.data.Converter
import schedule.OpenTimeKey
import app.store3.StoreAreaBusinessModel
import app.store3.StoreAreaItemBusinessModel
import app.store3.StoreListBusinessModel
import app.store3.StoreListItemBusinessModel

/**
 * type selects the branch in convert, mapStores and mapPagedResponse; values other than the two
 * constants follow the StoreStockDetail path.
 */
class StoreResponseMapper
constructor(val type: Int):Converter<Any, Any> {

    companion object {
        const val STORESEARCHDATA = 0
        const val STOREKEYWORD = 1
    }

    // from must match type: a StoreAreaResult for STORESEARCHDATA, otherwise an SPAResponseT
    // wrapping the matching list entity.
    override fun convert(from: Any): Any {
        return when(type){
            STORESEARCHDATA -> {
                val result = from as StoreAreaResult
                // A null items list gives an area model with an empty list rather than failing.
                val items = result.items ?: emptyList()
                val list = ArrayList<StoreAreaItemBusinessModel>(items.size)
                for (item in items){
                   list.add(StoreAreaItemBusinessModel( item.areaCode, item.areaName))
                }
                 StoreAreaBusinessModel(list)
            }
            STOREKEYWORD -> {
                mapPagedResponse(from as SPAResponseT<List<Any>>)
            }
            else -> {
                // Same call as the STOREKEYWORD branch; mapPagedResponse then picks the stock
                // detail entity because type is not STOREKEYWORD.
                mapPagedResponse(from as SPAResponseT<List<Any>>)
            }
        }
    }

     // Builds one list item per element, in input order; null input yields an empty list, and the
     // list is presized to the element count.
     fun mapStores(stores: List<*>?) : ArrayList<StoreListItemBusinessModel> {
         val items = stores ?: emptyList<Any>()
         val list = ArrayList<StoreListItemBusinessModel>(items.size)
         when(type){
             STOREKEYWORD -> {
                 for (item in items){
                     // Every element must be a Store here; any other element, null included, makes
                     // this cast throw.
                     item as com.quamenix.data.store.entity.Store
                     val storeName = item.storeName
                     val size = StoreSize.fromRawValue(item.storeTypeCode)
                     val carryCategory = ArrayList<CarryCategory>()
                     // Only a flag value of exactly 1 adds a category, so 0 or 2 both mean not
                     // carried; categories always come out in the order men, women, kids, baby,
                     // maternity.
                     if (item.menFlg == 1) {
                         carryCategory.add(CarryCategory.MEN)
                     }
                     if (item.womenFlg == 1) {
                         carryCategory.add(CarryCategory.WOMEN)
                     }
                     if (item.kidsFlag == 1) {
                         carryCategory.add(CarryCategory.KIDS)
                     }
                     if (item.babyFlag == 1) {
                         carryCategory.add(CarryCategory.BABY)
                     }
                     if (item.maternityFlag == 1) {
                         carryCategory.add(CarryCategory.MATERNITY)
                     }
                     // LinkedHashMap keeps insertion order, so days run Sunday to Saturday; a day
                     // whose time is null is left out, not stored as empty. For example, only
                     // monOpenAt and friOpenAt set gives the keys MON then FRI.
                     val openTimes = LinkedHashMap<OpenTimeKey, String>()
                     item.sunOpenAt?.let{
                         openTimes.put(OpenTimeKey.SUN, it)
                     }
                     item.monOpenAt?.let{
                         openTimes.put(OpenTimeKey.MON, it)
                     }
                     item.tueOpenAt?.let{
                         openTimes.put(OpenTimeKey.TUE, it)
                     }
                     item.wedOpenAt?.let{
                         openTimes.put(OpenTimeKey.WED, it)
                     }
                     item.thuOpenAt?.let{
                         openTimes.put(OpenTimeKey.THU, it)
                     }
                     item.friOpenAt?.let{
                         openTimes.put(OpenTimeKey.FRI, it)
                     }
                     item.satOpenAt?.let{
                         openTimes.put(OpenTimeKey.SAT, it)
                     }
                     // Built like openTimes, so a day can have an opening time but no closing
                     // entry.
                     val closeTimes = LinkedHashMap<OpenTimeKey, String>()
                     item.sunCloseAt?.let{
                         closeTimes.put(OpenTimeKey.SUN, it)
                     }
                     item.monCloseAt?.let{
                         closeTimes.put(OpenTimeKey.MON, it)
                     }
                     item.tueCloseAt?.let{
                         closeTimes.put(OpenTimeKey.TUE, it)
                     }
                     item.wedCloseAt?.let{
                         closeTimes.put(OpenTimeKey.WED, it)
                     }
                     item.thuCloseAt?.let{
                         closeTimes.put(OpenTimeKey.THU, it)
                     }
                     item.friCloseAt?.let{
                         closeTimes.put(OpenTimeKey.FRI, it)
                     }
                     item.satCloseAt?.let{
                         closeTimes.put(OpenTimeKey.SAT, it)
                     }
                     val openHours = item.openHours
                     val storeHoliday = item.storeHoliday
                     val lat = item.lat
                     val lon = item.lon
                     val distance = item.distance
                     val stockStatus = StoreStockStatus.fromRawValue(item.stockStatus)
                     val orderAndPickFlag = item.orderAndPickFlag
                     // Only 1 gives true; every other value gives false.
                     val inventoryFlg = item.inventoryFlg == 1
                     // A missing status becomes UNDEFINED instead of null, so the model always has
                     // a status.
                     val businessStatus = item.businessStatus?.let { BusinessStatus.fromValue(it) } ?: BusinessStatus.UNDEFINED
                     list.add( StoreListItemBusinessModel(
                         storeName,
                         size,
                         carryCategory,
                         openTimes,
                         closeTimes,
                         openHours,
                         storeHoliday,
                         lat, lon,
                         distance,
                         inventoryFlg,
                         stockStatus,
                         orderAndPickFlag,
                         item.businessStatusShortComment,
                         item.irregularOpenTimeShortComment,
                         businessStatus,
                         item.g1ImsStoreId6
                     ))
                 }
             }
             else ->{
                 for (item in items){
                     // Every element must be a StoreStockDetail, the shape used for all types but
                     // STOREKEYWORD, including STORESEARCHDATA when mapStores is called directly.
                     item as com.quamenix.data.store.entity.StoreStockDetail
                     val storeName = item.storeName
                     // A null store type code is passed as 0 to the size lookup.
                     val size = StoreSize.fromRawValue(item.storeTypeCode ?: 0)
                     val carryCategory = ArrayList<CarryCategory>()
                     // These flags are nullable Booleans; null counts the same as false.
                     if (item.menFlag == true) {
                         carryCategory.add(CarryCategory.MEN)
                     }
                     if (item.womenFlag == true) {
                         carryCategory.add(CarryCategory.WOMEN)
                     }
                     if (item.kidsFlag == true) {
                         carryCategory.add(CarryCategory.KIDS)
                     }
                     if (item.babyFlag == true) {
                         carryCategory.add(CarryCategory.BABY)
                     }
                     if (item.maternityFlag == true) {
                         carryCategory.add(CarryCategory.MATERNITY)
                     }
                     // Stock detail entries carry no hours, holiday or coordinates, so these are
                     // empty or null in the model.
                     val openTimes = emptyMap<OpenTimeKey, String>()
                     val closeTimes = emptyMap<OpenTimeKey, String>()
                     val openHours = null
                     val storeHoliday = null
                     val lat = null
                     val lon = null
                     // A missing distance stays null; otherwise its string form is passed.
                     val distance = item.distance?.toString()
                     // The entity's own status is mapped through its raw value; unlike the Store
                     // branch, a missing status stays null.
                     val stockStatus = item.stockStatus?.let { StoreStockStatus.fromRawValue(it.rawValue) }
                     val orderAndPickFlag = item.orderAndPickFlag
                     val businessStatus = item.businessStatus?.let { BusinessStatus.fromValue(it) } ?: BusinessStatus.UNDEFINED
                     // The inventory flag is always true here, while the Store branch reads
                     // inventoryFlg.
                     list.add( StoreListItemBusinessModel(
                         storeName,
                         size,
                         carryCategory,
                         openTimes,
                         closeTimes,
                         openHours,
                         storeHoliday,
                         lat, lon,
                         distance,
                         true,
                         stockStatus,
                         orderAndPickFlag,
                         item.businessStatusComment,
                         item.irregularOpenTimeComment,
                         businessStatus,
                         item.g1ImsStoreId6
                     ))
                 }
             }
         }
        return list
    }


    // A null result or pagination turns total, offset and limit into 0 and the items into an empty
    // list; a null result gives (0, 0, 0, []).
    fun mapPagedResponse(model: SPAResponseT<*>) : StoreListBusinessModel {
        return when(type){
            STOREKEYWORD -> {
                // The nullable cast lets a null result through; a non-null result of another class
                // throws.
                val result = model.result as com.quamenix.data.store.entity.StoreList?
                StoreListBusinessModel(
                    result?.pagination?.total ?: 0,
                    result?.pagination?.offset ?: 0,
                    result?.pagination?.limit ?: 0,
                    mapStores(result?.items)
                )
            }
            else -> {
                // Any type but STOREKEYWORD reads the result as a StoreStockDetailList.
                val result = model.result as com.quamenix.data.store.entity.StoreStockDetailList?
                StoreListBusinessModel(
                    result?.pagination?.total ?: 0,
                    result?.pagination?.offset ?: 0,
                    result?.pagination?.limit ?: 0,
                    mapStores(result?.items)
                )
            }
        }
    }

}
