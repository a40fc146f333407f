/*
 * Footer content item whose title is a string resource ID, with a default.
 */
package app.catalogue.content

import androidx.fragment.app.ContentItem
import com.dorritor.kr.catalogue.R

data class FooterData(
  val title: Int = R.string.text_tax_excluded_information
) : ContentItem()
