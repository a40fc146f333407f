/*
 * Converts raw review responses into business models, choosing the conversion by the kind given at
 * construction. Kind 0 turns a helpful and abuse count result into ReviewCounts, and any other
 * kind turns a paged review response into a ReviewBusinessModel with items, a total and a rating
 * summary. Inputs arrive as Any and are cast, so an input whose type does not match the kind
 * throws ClassCastException.
 */
package app.review.presentation

import app.data.Converter
import app.review.ReviewBusinessModel
import app.review.ReviewCounts
import app.review.ReviewItem
import app.review.ReviewRateCount as ReviewRateCount2
import app.review.ReviewRating as ReviewRating2
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.review.entity.ReviewCountsResult
import com.quamenix.data.review.entity.ReviewItemV2
import com.quamenix.data.review.entity.ReviewRateCount
import com.quamenix.data.review.entity.ReviewRating
import com.quamenix.data.review.entity.ReviewResultV2

class ReviewResultMapper(private val kind: Int) : Converter<Any, Any> {

    override fun convert(from: Any): Any {
        when (kind) {
            0 -> {
                val result = from as ReviewCountsResult
                return ReviewCounts(result.helpfulCount, result.reportAbuseCount)
            }
            else -> {
                // A null result is allowed, and it yields an empty item list, a null total and a
                // null rating.
                val t = from as SPAResponseT<*>
                val result = t.result as ReviewResultV2?
                val authorized = result?.isAuthorized ?: false
                val items: List<ReviewItemV2>? = result?.items
                val iterable: List<ReviewItemV2> = items ?: emptyList()
                // The list is presized to the item count because every source item produces
                // exactly one ReviewItem.
                val list = ArrayList<ReviewItem>(iterable.size)
                for (v in iterable) {
                    val ageGroup = v.ageGroup
                    val reviewText = v.reviewText
                    val fitRating = v.fitRating
                    val gender = v.gender
                    val authorLocation = v.authorLocation
                    val authorNickname = v.authorNickname
                    val rating = v.rating
                    val title = v.title
                    val submissionTime = v.submissionTime
                    // The submission time arrives as text, so a non-numeric value such as "abc"
                    // becomes null instead of failing the whole page.
                    val l = if (submissionTime != null) submissionTime.toLongOrNull() else null
                    val id = v.id
                    val bvId = v.bvId
                    val fitRating1 = v.fitRating
                    val purchasedSize = v.purchasedSize
                    val heightRange = v.heightRange
                    val weightRange = v.weightRange
                    val footSize = v.footSize
                    val helpfulCount = v.helpfulCount
                    // When the response is not authorized, or has no result at all, both flags are
                    // forced to true; only authorized responses keep the per-review values.
                    val userCanLike = if (authorized) v.userCanLike else true
                    val userCanReport = if (authorized) v.userCanReport else true
                    val incentivized = v.isIncentivized
                    list.add(
                        ReviewItem(
                            null, reviewText, fitRating, gender, authorLocation, authorNickname, rating,
                            title, l, id, bvId, fitRating1, purchasedSize, ageGroup, heightRange,
                            weightRange, footSize, helpfulCount, userCanLike, userCanReport, incentivized
                        )
                    )
                }
                // This is null when the response has no pagination block, and a null total never
                // equals the item count that ReviewUseCaseImpl compares it with, so the list is
                // never seen as complete.
                val integer = result?.pagination?.total
                var reviewRating: ReviewRating2? = null
                if (result != null) {
                    val rating: ReviewRating? = result.rating
                    if (rating != null) {
                        val average = rating.average
                        val count = rating.count
                        val fit = rating.fit
                        val rateCount: ReviewRateCount? = rating.rateCount
                        // The rate breakdown is optional: without it, the rating keeps its
                        // average, count and fit, but its per-star counts are null.
                        val e1 = if (rateCount != null) {
                            ReviewRateCount2(
                                rateCount.one, rateCount.two, rateCount.three,
                                rateCount.four, rateCount.five
                            )
                        } else null
                        reviewRating = ReviewRating2(average, count, fit, e1)
                    }
                }
                return ReviewBusinessModel(list, integer, reviewRating)
            }
        }
    }
}
