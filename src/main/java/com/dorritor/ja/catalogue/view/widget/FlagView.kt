/*
 * Shows a product's flags as one line of coloured, separator-joined text in an inflated layout.
 * The static bindFlags entry point keeps only flags of the wanted kind, price or non-price. It
 * turns each kept flag into display text from its wording key and substitutions, its resource
 * name, or its default price flag. It colours that text and its separator with the flag's resource
 * colour, then drops the trailing separator character. The text layout is shown only when some
 * text remains; product detail mode, checked against the fixed country code, decides whether dated
 * wordings use full format strings or just the flag name.
 */
package com.dorritor.ja.catalogue.view.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.FlagViewBinding
import app.config.AppUtils
import app.product.model.ProductFlag2
import com.dorritor.ja.catalogue.ext.isNotNullOrEmpty
import com.dorritor.ja.catalogue.ext.setVisibleOrGone
import com.dorritor.kr.catalogue.R

/**
 * Holds the inflated flag layout; its text is filled through the companion's bindFlags.
 */
class FlagView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Inflates the layout and attaches it to this view, so the binding's views are children of
     * this LinearLayout.
     */
    val binding = FlagViewBinding.inflate(LayoutInflater.from(context), this, true)

    val store = AppUtils
    /**
     * Fixed country code that bindFlags compares against to decide detail formatting.
     */
    val countryCode = "KR"

    companion object {
        /**
         * Fills the flag text of flagView. currentFlag true keeps only flags whose resource code
         * is price or price_flag, and false keeps only the others. currentFlag null keeps none,
         * which leaves the text empty and hides the layout.
         */
        @JvmStatic
        fun bindFlags(flagView: FlagView,flagList: List<ProductFlag2>?, currentFlag:Boolean? = null, isProductDetail:Boolean? = false){
            with(flagView) {
                val ctx = flagView.context
                // True only when isProductDetail is true and countryCode is not KR; it selects the
                // full dated format strings below.
                val isKR = isProductDetail == true && "KR" != countryCode

                // Null for a null or empty list; otherwise the built spannable, or null when no
                // flag was kept.
                var priceText: CharSequence? = if (flagList.isNullOrEmpty()) null else {

                    // Each flag is appended with its own color span
                    val sb = SpannableStringBuilder()
                    flagList.forEach {
                        if(currentFlag != null) {
                            // Compares the wanted kind with whether this flag is a price flag,
                            // ignoring case; for example, currentFlag false with resource code
                            // PRICE skips the flag.
                            if (currentFlag == (it.resourceCode.equals("price", ignoreCase = true)
                                    || it.resourceCode.equals("price_flag", ignoreCase = true))
                            ) {

                                // Remembered so the colour span covers only this flag's text and
                                // separator.
                                val startPoint = sb.length

                                // Without a name wording, fall back to the resource name, then the default price flag
                                val nameWording = it.nameWording
                                // Text comes from the wording key when a name wording exists;
                                // otherwise it is a non-empty resource name, then the default
                                // price flag, then an empty string.
                                val txt:String? = if (nameWording != null) nameWording.let { jaw ->
                                    val substitutions = jaw.substitutions
                                    val isDetail = isKR
                                    // A null key yields null text and an unknown key yields an
                                    // empty string; either way only the separator is appended for
                                    // this flag.
                                    when(jaw.flagWithTime){
                                        null -> null
                                        "text_limited_offer_until_date" ->  {
                                            // In detail mode the format gets date, flag name and
                                            // start date when both substitutions and a start date
                                            // exist; outside detail mode only the flag name is
                                            // shown.
                                            if(isDetail == true) {
                                                val startDate = substitutions?.startDate
                                                if (substitutions != null && startDate != null) {
                                                    ctx.getString(
                                                        R.string.text_limited_offer_until_date,
                                                        substitutions.date, substitutions.flagName, startDate
                                                    )
                                                } else {
                                                    // Without a start date, the same format is given
                                                    // only the date and the flag name.
                                                    ctx.getString(
                                                        R.string.text_limited_offer_until_date,
                                                        substitutions?.date, substitutions?.flagName
                                                    )
                                                }
                                            }else{
                                                substitutions?.flagName
                                            }

                                        }
                                        "text_product_display_markdown" -> {
                                            if(isDetail==true) {
                                                // Null substitutions give null text here, so only
                                                // the separator is appended.
                                                substitutions?.let {
                                                    ctx.getString(
                                                        R.string.text_product_display_markdown,
                                                        it.startDate, it.flagName
                                                    )
                                                }
                                            } else{
                                                substitutions?.flagName
                                            }
                                        }
                                        "text_csoon_early" ->  {
                                            // Coming-soon wordings need a month; without one the
                                            // text is null. The mid and late wordings below follow
                                            // the same rule.
                                            substitutions?.month?.let {
                                                ctx.getString(
                                                    R.string.text_csoon_early,
                                                    it
                                                )
                                            }
                                        }
                                        "text_csoon_mid" ->  {
                                            substitutions?.month?.let {
                                                ctx.getString(
                                                    R.string.text_csoon_mid,
                                                    it
                                                )
                                            }
                                        }
                                        "text_csoon_late" ->  {
                                            substitutions?.month?.let {
                                                ctx.getString(
                                                    R.string.text_csoon_late,
                                                    it
                                                )
                                            }
                                        }
                                        "text_app_membership_exclusive_limited_offer_until" ->  {
                                            // Same rule as the limited offer wording: three
                                            // arguments with a start date in detail mode, two
                                            // without one, and only the flag name outside detail
                                            // mode.
                                            if(isDetail == true) {
                                                val startDate = substitutions?.startDate
                                                if (substitutions != null && startDate != null) {
                                                    ctx.getString(
                                                        R.string.text_app_membership_exclusive_limited_offer_until,
                                                        substitutions.date, substitutions.flagName, startDate
                                                    )
                                                } else {
                                                    ctx.getString(
                                                        R.string.text_app_membership_exclusive_limited_offer_until,
                                                        substitutions?.date, substitutions?.flagName
                                                    )
                                                }
                                            }else{
                                                substitutions?.flagName
                                            }

                                        }
                                        "text_online_store_exclusive_limited_offer_until_date" ->  {
                                            if(isDetail == true) {
                                                val startDate = substitutions?.startDate
                                                if (substitutions != null && startDate != null) {
                                                    ctx.getString(
                                                        R.string.text_online_store_exclusive_limited_offer_until_date,
                                                        substitutions.date, substitutions.flagName, startDate
                                                    )
                                                } else {
                                                    ctx.getString(
                                                        R.string.text_online_store_exclusive_limited_offer_until_date,
                                                        substitutions?.date, substitutions?.flagName
                                                    )
                                                }
                                            }else{
                                                substitutions?.flagName
                                            }

                                        }
                                        else -> ""
                                    }
                                } else (if(it.resourceName.isNotNullOrEmpty()) it.resourceName else null) ?: it.defaultPriceFlag ?: ""

                                // Every kept flag adds its text plus the separator, so the
                                // separator takes this flag's colour too.
                                sb.append((txt ?: "") + ctx.getString(R.string.text_flag_separator))
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later for the next
                                // flag out of this flag's span.
                                sb.setSpan(
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            ctx,
                                            it.resourceColor
                                        )
                                    ), startPoint, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                    // Deletes the last character, the end of the trailing separator; for example,
                    // flags A and B with separator | give A|B| and then A|B.
                    if(sb.isNotEmpty()){
                        val last = sb.lastIndex
                        if(last.inc()>0)sb.delete(last, last.inc())
                        sb
                    }else{
                        null
                    }

                }
                // Null becomes empty, so the layout is hidden and its text cleared.
                priceText = priceText ?: ""
                binding.flagTextLayout.setVisibleOrGone(priceText.isNotEmpty())
                // The SPANNABLE buffer type keeps the colour spans on the view's text.
                binding.flagTextLayout.setText(priceText, TextView.BufferType.SPANNABLE)

            }

        }
    }
}
