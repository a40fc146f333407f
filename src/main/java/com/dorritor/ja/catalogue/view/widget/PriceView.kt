package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.PriceViewBinding
import app.config.PreferenceState
import app.product.model.ProductFlag2
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.kr.catalogue.R
import java.util.Locale

class PriceView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // In the layout editor the view only inflates the plain layout and never assigns binding.
        // Any call that touches binding there fails because the lateinit property is unset.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_price, this, true)
        } else {
            binding = PriceViewBinding.inflate(LayoutInflater.from(context), this, true)

            // Customization when PriceView is created in an XML file
            context.obtainStyledAttributes(attrs, R.styleable.PriceView, 0, 0).apply {
                try {
                    // Without attributes, the price text uses MEDIUM style and the dual price uses
                    // BIG size.
                    val priceStyle = getInteger(R.styleable.PriceView_priceStyle, Size.MEDIUM.size)
                    val priceSize = getInteger(R.styleable.PriceView_priceSize, Size.BIG.size)

                    // Style of the price text
                    applyPriceStyle(binding.priceText, priceStyle)

                    // Style of the shadowed price text
                    applyPriceStyle(binding.priceTextWithShadow, priceStyle)

                    // Text appearance of the dual price, set through the priceSize attribute
                    val style:Int? = when (priceSize) {
                        // A priceSize outside 0..2 leaves the dual price text appearance as the
                        // layout defines it.
                        Size.DEFAULT.size -> R.style.Price1
                        Size.MEDIUM.size -> R.style.Price2
                        Size.BIG.size -> R.style.Price3
                        else -> {
                            null
                        }
                    }
                    if(style!=null){
                        binding.dualPriceText.setTextAppearance(style)
                    }


                } finally {
                    // Runs in finally so the typed array is released even if styling throws.
                    recycle()
                }
            }
        }
    }

    lateinit var binding: PriceViewBinding
        private set

    val priceState = PreferenceState()

    /**
     * Update the price in a price view, optionally with a struck-through MRP price and an "MRP" prefix
     *
     * @param price the current price
     * @param currency The 3-letter currency code defined in ISO 4217.
     * @param mrp The mrp price
     * @param mrpCurrency The 3-letter currency code defined in ISO 4217.
     * @param displayMrp true to attach the "MRP" at the beginning of the text
     * @param accepted true to show the price even when it is not positive
     * @param rejected true by default
     * @param enabled stored in the price state
     *
     */
    fun updatePrice(
        price: Float,
        currency: String,
        mrp: Float? = null,
        mrpCurrency: String? = null,
        displayMrp: Boolean,
        accepted: Boolean,
        rejected: Boolean? = true,
        enabled: Boolean
    ) {
        val resources = resources
        // A non-positive price is cleared unless accepted is true. This path leaves enabled and
        // description as they were from the last call.
        if (price <= 0 && !accepted) {
            priceState.label = ""
            priceState.dismissed = false
            priceState.accepted = false
            priceState.rejected = false
        } else {
            // A null rejected counts as false.
            priceState.rejected = rejected ?: false
            priceState.label = CurrencyFormat.formatPrice(currency, resources, price)
            priceState.accepted = true
            priceState.enabled = enabled
            // The MRP is shown only when mrp is above zero and mrpCurrency is non-empty. Otherwise
            // description keeps whatever an earlier call stored.
            priceState.dismissed = if (mrp != null && mrp > 0 && mrpCurrency.isNotNullOrEmpty()) {
                // The !! relies on the mrpCurrency check in the condition above. The markup wraps
                // the formatted MRP so it renders struck through.
                priceState.description = "<strike>" + CurrencyFormat.formatPrice(mrpCurrency!!,resources, mrp) + "</strike>"
                true
            } else {
                false
            }

            // Prefix the "MRP" label
            if (displayMrp) {
                val priceWording = resources.getString(R.string.text_mrp) + " "
                // The "MRP" word plus a space goes in front of the struck MRP when one is shown.
                // Otherwise it goes in front of the current price label.
                if(priceState.dismissed) {
                    priceState.description = priceWording + priceState.description
                }else{
                    priceState.label = priceWording + priceState.label
                }
            }
        }
        // Assigning the state to the binding is what pushes the new values to the views.
        binding.pf = priceState
    }

    /**
     * Shows the given text as the price, or clears the price when the text is null or empty
     */

    fun setPriceText(price: String?){
        val state = priceState

        // Clearing does not reset visible, so a view made visible earlier stays visible with an
        // empty label.
        if (price.isNullOrEmpty()) {
            state.label = ""
            state.accepted = false
            state.rejected = false
        } else {
            state.rejected = false
            state.label = price
            state.accepted = true
            state.visible = true
        }
        binding.pf = state
    }

    /**
     * String resource formats for ISO 4217 currency codes, with an optional locale used for formatting.
     *
     * @param currency which uses ISO 4217
     * @param formatRes the currency format string resource
     * @param locale custom locale for format
     */
    enum class CurrencyFormat(
        val currency: String,
        val formatRes: Int,
        val locale: Locale?
    ) {
        /**
         * A null locale leaves formatting to the resource string. A locale is set only where
         * digits and separators must follow that region.
         */
        CURRENCY_KRW("KRW", R.string.currency_format_krw, null),

        CURRENCY_CAD("CAD", R.string.currency_format_cad, null),
        CURRENCY_JPY("JPY", R.string.currency_format_jpy, null),
        CURRENCY_AUD("AUD", R.string.currency_format_aud, null),
        CURRENCY_CNY("CNY", R.string.currency_format_cny, null),
        CURRENCY_EUR("EUR", R.string.currency_format_eur, null),
        CURRENCY_HKD("HKD", R.string.currency_format_hkd, null),
        CURRENCY_IDR("IDR", R.string.currency_format_idr, Locale("in", "id")),
        CURRENCY_MYR("MYR", R.string.currency_format_myr, null),
        CURRENCY_PHP("PHP", R.string.currency_format_php, null),
        CURRENCY_RUB("RUB", R.string.currency_format_rub, null),
        CURRENCY_SGD("SGD", R.string.currency_format_sgd, null),
        CURRENCY_TWD("TWD", R.string.currency_format_twd, null),
        CURRENCY_THB("THB", R.string.currency_format_thb, null),
        CURRENCY_GBP("GBP", R.string.currency_format_gbp, null),
        CURRENCY_USD("USD", R.string.currency_format_usd, null),
        CURRENCY_CHF("CHF", R.string.currency_format_chf, null),
        CURRENCY_AED("AED", R.string.currency_format_aed, null),
        CURRENCY_INR("INR", R.string.currency_format_inr, null),
        CURRENCY_VND("VND", R.string.currency_format_vnd, Locale("vi", "vn"));

        companion object {

            /**
             * Formats a price with the format of the given currency, or as a plain number when the currency is unknown
             *
             * @param title the Price 3-letter currency code defined in ISO 4217. See CurrencyFormat
             * @param resources the resources holding the currency formats
             * @param price the price value
             *
             * @return the string representation of this value with this currency format and price
             */
            @Suppress("DEPRECATION")
            fun formatPrice(title: String, resources: Resources, price: Float): String {
                // The code match is exact and case-sensitive. An unknown or empty code falls back
                // to Float.toString, so 1200f becomes "1200.0".
                return CurrencyFormat.values().find { it.currency == title }?.let {
                    if (it.locale != null) {
                        val customizedFormat = resources.getString(it.formatRes)
                        // The format string is applied with the entry's locale instead of the
                        // resources' configuration locale.
                        String.format(it.locale, customizedFormat, price) ?: resources.getString(it.formatRes, price)
                    } else {
                        // Formats through the resource string with the current configuration.
                        resources.getString(it.formatRes, price)
                    }

                } ?: price.toString()

            }
        }
    }

    /**
     * Price text styles, matching the values of the priceStyle attribute
     */
    enum class Size(val size:Int){
        /**
         * Default price style
         */
        DEFAULT(0x0000000),

        /**
         * Medium price style
         */
        MEDIUM(0x00000001),

        /**
         * Big price style
         */
        BIG(0x00000002),

        /**
         * Media banner price style
         */
        MEDIA_BANNER(0x0000003),

        /**
         * Media banner separate price style
         */
        MEDIA_BANNER_SEPARATE(0x0000004)
    }

    companion object{

        /**
         * Shows price in currency; the dual price is passed as the struck-through price, shown when
         * displayMrp is true. Nullable values count as 0 and "".
         */
        @JvmStatic
        fun updatePriceWithDefaults(
            priceView: PriceView,
            price: Float?,
            currency: String?,
            dualPrice: Float?,
            dualPriceCurrency: String?,
            displayMrp: Boolean,
            accepted: Boolean
        ) {
            priceView.updatePrice(price ?: 0F, currency ?: "", dualPrice, dualPriceCurrency, displayMrp, accepted, true, true)
        }

        /**
         * Apply the text appearance of the given price style
         */
        @JvmStatic
        fun applyPriceStyle(view: TextView, size: Int){
            // Unknown sizes leave the view untouched. Both banner styles also force a single line
            // with an end ellipsis.
            when(size) {
                Size.DEFAULT.size -> view.setTextAppearance(R.style.Price1)
                Size.MEDIUM.size -> view.setTextAppearance(R.style.Price2)
                Size.BIG.size -> view.setTextAppearance(R.style.Price3)
                Size.MEDIA_BANNER.size -> {
                    view.setTextAppearance(R.style.PriceMediaBanner)
                    view.maxLines = 1
                    view.ellipsize = TextUtils.TruncateAt.END
                }
                Size.MEDIA_BANNER_SEPARATE.size -> {
                    view.setTextAppearance(R.style.PriceMediaBannerSeparate)
                    view.maxLines = 1
                    view.ellipsize = TextUtils.TruncateAt.END
                }
            }
        }

        /**
         * Updates the price of a PriceView from nullable values
         */
        @JvmStatic
        @JvmOverloads
        fun updatePriceFromFloat(
            priceView: PriceView,
            price: Float?,
            priceCurrency: String?,
            displayMrp: Boolean,
            accepted: Boolean?,
            enabled: Boolean = true
        ) {
            priceView.updatePrice(price ?: 0F, priceCurrency ?: "", null, null, displayMrp, accepted ?: false, true, enabled)
        }

        @JvmStatic
        fun updatePriceColor(priceView: PriceView, color: Int?, hasNoStock: Boolean?, isOnSale: Boolean?, priceFlag: List<ProductFlag2>?,
                             outOfStockAuthorized: Boolean?
        ) {
            with(priceView){
                // An explicit color is used as it is
                val priceColor: Int = if(color != null) {
                    color
                }else{

                    // For out-of-stock items, the price is red only when on sale. Otherwise it is
                    // red when any price flag exists and out-of-stock display is not authorized.
                    val isRed = if (hasNoStock == true) {
                        (isOnSale == true)
                    } else {
                        val onSale = priceFlag?.firstOrNull{
                            it.resourceCode.equals("price", ignoreCase = true) || it.resourceCode.equals("price_flag", ignoreCase = true)
                        }

                        (onSale != null && outOfStockAuthorized != true)
                    }
                    ContextCompat.getColor(context, if (isRed) R.color.primary_red else R.color.primary_black)

                }

                // Only the label color changes. The rest of the shared state is kept and re-sent
                // to the binding.
                priceState.let{
                    it.itemLabelColor = priceColor
                    binding.pf = it
                }

            }
        }
    }
}
