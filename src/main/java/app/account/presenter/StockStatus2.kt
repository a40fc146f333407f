package app.account.presenter

/**
 * The stock of a product (or of a store's products) at a store, as the store APIs give it by raw
 * value: in stock, few left, none left, not sold at that store (NOT_AVAILABLE) and a store that
 * does not take part in stock look-ups (NG_STORE). isAvailable says whether it can be bought there.
 */
enum class StockStatus2(val rawValue: Int, val isAvailable: Boolean) {
    IN_STOCK(1, true),
    LOW_STOCK(2, true),
    EMPTY(3, false),
    NOT_AVAILABLE(4, false),
    NG_STORE(5, false);

    companion object {
        /** The status with this raw value; null for a missing or unknown value. */
        fun fromRawValue(value: Int?): StockStatus2? = entries.firstOrNull { it.rawValue == value }
    }
}
