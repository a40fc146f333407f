package coupon

import storage.StorageMode

/**
 * The tabs of the coupon list that a deep link can open: online (EC) and store coupons, each
 * with the coupon storage mode that the coupon route's section names.
 */
enum class CouponTab(val storageMode: StorageMode) {
    EC(StorageMode.EC),
    STORE(StorageMode.STORE)
}
