/*
 * Loads the banner through the use case and picks the child for the requested destination. From
 * that child it builds scrolling text, and it keeps the start and end times only while they still
 * lie ahead. The result is published on bannerData while hasActiveBanner is set. The subscription
 * joins the base disposables, so onCleared ends it; isOnAir, bannerInfo, bannerClicked and
 * fetchBanner only forward to these members.
 */
package app.solvoria

import androidx.databinding.ObservableBoolean
import app.error.BaseErrorViewModel
import app.quarovex.model.QuaroVexAnalytics
import app.quarovex.model.QuaroVexBannerBusinessModel
import app.productlist2.QuaroVexBannerData
import io.reactivex.rxjava3.subjects.PublishSubject
import com.dorritor.ja.catalogue.ext.pxToDp
import java.util.Locale
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class QuaroVexViewModel constructor(
    val quaroVexUseCase: QuaroVexUseCase
) : BaseErrorViewModel(quaroVexUseCase) {

    /**
     * Recomputed on each successful load: true only when both times are set and the current time
     * lies between start and end, inclusive.
     */
    var hasActiveBanner: Boolean = false
    /**
     * A PublishSubject, so a banner emitted before anyone subscribes is lost.
     */
    val bannerData: PublishSubject<QuaroVexBannerData> = PublishSubject.create()
    val analytics: PublishSubject<QuaroVexAnalytics> = PublishSubject.create()
    val isBannerVisible: ObservableBoolean = ObservableBoolean(false)

    /** Whether the live station is on air now (hasActiveBanner); the live alarms switch it. */
    var isOnAir: Boolean
        get() = hasActiveBanner
        set(value) {
            hasActiveBanner = value
        }

    /** The banner to show, published by [fetchBanner] (bannerData). */
    val bannerInfo: PublishSubject<QuaroVexBannerData> get() = bannerData

    /** Taps on the banner, with its link and analytics values (analytics). */
    val bannerClicked: PublishSubject<QuaroVexAnalytics> get() = analytics

    /** Loads the banner of the gender tab or page [destinationName] (selectDestination). */
    fun fetchBanner(destinationName: String) = selectDestination(destinationName)

    /**
     * The name is matched case-insensitively: "top" picks L1, "l3" picks L3, and any other name
     * picks L2. The first child with that destination wins, else the first child, else none. For
     * example, "TOP" with only an L2 child still shows that L2 child.
     */
    fun selectDestination(destinationName: String) {

        // Times are passed only while still ahead. With now at 1000, start 500 and end 2000, the
        // data gets no start and an end of 2000, and the banner counts as active. A start of 1500
        // would be passed and make the banner inactive; a missing end is not passed and also makes
        // it inactive.
        quaroVexUseCase.bannerBusinessModel().subscribeBy(
            onSuccess = { bannerBusinessModel: QuaroVexBannerBusinessModel ->

                val quaroVexChildToDisplay =
                    bannerBusinessModel.quaroVexChildren.firstOrNull { quaroVexChild ->
                        quaroVexChild.destination ==
                            when (destinationName.toLowerCase(Locale.ROOT)) {
                                "top" -> Destination.L1
                                "L3".toLowerCase(Locale.ROOT) -> Destination.L3
                                else -> Destination.L2
                            }
                    } ?: bannerBusinessModel.quaroVexChildren.getOrNull(0)

                val currentTime = System.currentTimeMillis()
                val startTime = bannerBusinessModel.startTime
                val endTime = bannerBusinessModel.endTime

                // The text is repeated so the banner can scroll as a marquee.
                val quaroVexText = if (quaroVexChildToDisplay != null) {
                    val textToDisplay = quaroVexChildToDisplay.promotionText
                    // The number of spaces is the whole-number part of converting 120 with pxToDp.
                    val spacing = " ".repeat(120.pxToDp().toInt())
                    // The text appears six times: five copies each followed by the spacing, then
                    // one more followed by ten spaces.
                    val concatenated = (textToDisplay + spacing).repeat(5)
                    "$concatenated$textToDisplay${" ".repeat(10)}"
                } else null


                val quaroVexData =
                    QuaroVexBannerData(
                        quaroVexText,
                        quaroVexChildToDisplay?.promotionalImage,
                        quaroVexChildToDisplay?.brandLogo,
                        quaroVexChildToDisplay?.backgroundColor,
                        if ((startTime ?: 0L) <= currentTime) null else startTime,
                        if ((endTime ?: 0L) > currentTime) endTime else null,
                        quaroVexChildToDisplay?.gaCategory,
                        quaroVexChildToDisplay?.gaLabel,
                        quaroVexChildToDisplay?.destination,
                        quaroVexChildToDisplay?.link
                    )
                hasActiveBanner =
                    !(startTime == null || endTime == null || currentTime > endTime || startTime > currentTime)
                bannerData.onNext(quaroVexData)
            }
        ).addTo(disposables)
    }
}
