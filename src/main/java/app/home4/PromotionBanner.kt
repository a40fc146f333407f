/*
 * Bindable state for one banner: the image and link start empty and visibility starts false until
 * BannerListUpdater fills them.
 */
package app.home4

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class PromotionBanner(val image: ObservableField<String> = ObservableField(""), val url: ObservableField<String> = ObservableField(""), val visible: ObservableBoolean = ObservableBoolean(false))
