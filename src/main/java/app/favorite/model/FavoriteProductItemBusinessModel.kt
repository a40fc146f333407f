package app.favorite.model

import app.account.presenter.FlowerType
import app.account.presenter.StockStatus3
import app.product.model.ProductFlag2
import com.quamenix.data.search.entity.StockStatus

/**
 * Data class equality compares every field, including sortIndex, flags and chips. Two entries for
 * the same productId and l2Id are therefore unequal if any field differs. A null name drops the
 * item from FavoriteProductsBusinessModel.filterNamedProducts().
 */
data class FavoriteProductItemBusinessModel(
    /**
     *  商品コード
     */
    val productId: String,

    /**
     * 商品区分
     */
    val productType: FlowerType,

    val l1Id: String,

    /**
     * 代表L2ID
     */
    val repL2Id: String,

    val l2Id: String,

    val imageUrl: String,

    /**
     * 商品名
     */
    val name: String?,

    /**
     * 通貨種別
     */
    val currency: String,

    /**
     * 販売価格
     */
    val price: Float,

    /**
     * ネットストック状況
     */
    val onlineStockStatus: StockStatus3,

    /**
     * 店舗ストック状況
     */
    val storeStockStatus: StockStatus,

    /**
     * 店舗購入可否
     */
    val storePurchaseFlag: Boolean,

    /**
     * 表示色コード
     */
    val colorCode: String,

    /**
     * 表示色表示コード
     */
    val colorDisplayCode: String,

    /**
     * 表示色
     */
    val color: String,

    /**
     * 表示サイズ表示コード
     */
    val sizeDisplayCode: String,

    /**
     * 表示サイズコード
     */
    val sizeCode: String,

    /**
     * 表示サイズ
     */
    val size: String,

    /**
     * サイズ非表示
     */
    val sizeHidden: Boolean,

    /**
     * フィット表示コード
     */
    val pldDisplayCode: String,

    /**
     * フィットコード
     */
    val pldCode: String,

    /**
     * フィット値
     */
    val pld: String,

    /**
     * フィット非表示
     */
    val pldHidden: Boolean,

    /**
     * チップ
     */
    val chips: Map<String, String>,

    /**
     * 商品や販売フラグ
     */
    val flags: List<ProductFlag2>,

    /**
     * 表示可否
     */
    val displayAvailable: Boolean,

    /**
     * 販売可否
     */
    val salesAvailable: Boolean,

    val isSelectedColorFavorite: Boolean,

    /**
     * 割引商品
     */
    val discount: Boolean,

    val isRepresentative: Boolean,

    val alterationGroupId: String?,

    /**
     * 再入荷
     */
    val backInStockAvailable: Boolean?,

    /**
     * 性別区分名
     */
    val genderName: String?,

    val priceGroupSequence: String?,

    /**
     * 商品並び順
     */
    val sortIndex: Int?,

    /**
     * true = v2商品
     */
    val isV2: Boolean,

    val dualPrice: Float?,

    val dualPriceCurrency: String?,

    val arrivalDescription: String?,

    val wishListProductId: String?

) {
    /** Same as isV2, under the name that the product list mappers use. */
    val v2: Boolean get() = isV2

    /** Same as isRepresentative, under the name that the product list mappers use. */
    val representative: Boolean get() = isRepresentative

    /** Same as isSelectedColorFavorite, under the name that the product list mappers use. */
    val selectedColorFavorite: Boolean get() = isSelectedColorFavorite
}
