/*
 * A fixed set of four header tabs, each tied to the string resource of its label.
 */
package app.home2

import androidx.annotation.StringRes
import com.dorritor.kr.catalogue.R

internal enum class HeaderTab(@StringRes val label: Int) {
    WOMEN(R.string.text_app_header_women),
    MEN(R.string.text_app_header_men),
    KIDS(R.string.text_app_header_kids),
    BABY(R.string.text_app_header_baby);

    companion object
}
