/*
 * Maps two text sizes to style resources: Large to Display3 and Standard to TitleStandard.
 */
package app.catalogue.content

import com.dorritor.kr.catalogue.R

enum class TextStyle(val styleRes: Int) {
  Large(R.style.Display3),
  Standard(R.style.TitleStandard);

  companion object
}
