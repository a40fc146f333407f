/*
 * Pairs each carry category with the string resource id of its display label.
 */
package app.account.presenter

import com.dorritor.kr.catalogue.R

enum class CarryCategory(val label: Int) {
    MEN(R.string.text_men),
    WOMEN(R.string.text_women),
    KIDS(R.string.text_carrykids),
    BABY(R.string.text_carrybaby),
    MATERNITY(R.string.text_carrymaternity)
}
