/*
 * Describes the four onboarding pages. Each page has description text, a raw animation resource
 * and a position. The last page also sets the text and colours of its two buttons and shows the
 * checkbox. The other pages keep the defaults of empty text and transparent colours, so their
 * buttons show nothing.
 */
package onboarding

import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.dorritor.kr.catalogue.R

enum class OnboardingPage(
    @StringRes
    val desc: Int,
    @RawRes
    val animation: Int,
    val position: Int,
    @StringRes
    val buttonTopText: Int = R.string.lib_payment_empty,
    @ColorRes
    val buttonTopTextColor: Int = R.color.zxing_transparent,
    @ColorRes
    val buttonTopBackgroundColor: Int = R.color.zxing_transparent,
    @StringRes
    val buttonBottomText: Int = R.string.lib_payment_empty,
    @ColorRes
    val buttonBottomTextColor: Int = R.color.zxing_transparent,
    @ColorRes
    val buttonBottomBackgroundColor: Int = R.color.zxing_transparent,
    val useCheckBox: Boolean = false
) {
    FIRST(R.string.text_uqpay_onboarding_instruction01_with_newline, R.raw.lib_payment_onboarding_scene_1, 0),
    SECOND(R.string.text_uqpay_onboarding_instruction02_with_newline, R.raw.lib_payment_onboarding_scene_2, 1),
    THIRD(R.string.text_uqpay_onboarding_instruction02_with_newline, R.raw.lib_payment_onboarding_scene_3, 2),
    LAST(
        desc = R.string.text_uqpay_onboarding_instruction04_with_newline,
        animation = R.raw.lib_payment_onboarding_scene_4,
        position = 3,
        buttonTopText = R.string.text_uqpay_terms_of_use,
        buttonTopTextColor = R.color.lib_payment_onboading_3_button_top_text_color,
        buttonTopBackgroundColor = R.color.lib_payment_onboading_3_button_top_background_color,
        buttonBottomText = R.string.text_uqpay_start,
        buttonBottomTextColor = R.color.lib_payment_onboading_3_button_bottom_text_color,
        buttonBottomBackgroundColor = R.color.lib_payment_onboading_3_button_bottom_background_color,
        useCheckBox = true
    );

    companion object {
        /**
         * Ordered by position, so a pager index selects its page directly. OnboardingPageFragment
         * reads allOnboardings[position], so any index outside 0..3 throws.
         */
        val allOnboardings = listOf(
            FIRST,
            SECOND,
            THIRD,
            LAST
        )
    }

    /**
     * True only for LAST. The fragment uses it to gate the delayed unlock of the checkbox and the
     * bottom text.
     */
    val isLastPage: Boolean
        get() = this == LAST
}
