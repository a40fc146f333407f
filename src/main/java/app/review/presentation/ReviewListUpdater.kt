/*
 * Turns a loaded review page into display items and publishes them, together with the rating
 * summary, on the view model.
 */
package app.review.presentation

import app.review.ReviewBusinessModel
import app.review.ReviewItem
import app.review.ReviewRatingItem
import kotlin.jvm.internal.Lambda

internal class ReviewListUpdater(private val viewModel: ReviewViewModel)
    : Lambda<Unit>(1), Function1<ReviewBusinessModel, Unit> {

    override fun invoke(businessModel: ReviewBusinessModel) {
        // The whole list is replaced on each call, and as a BehaviorSubject it replays the latest
        // list to new subscribers.
        viewModel.reviewsSubject.onNext(
            businessModel.reviewItems.map {
                // Null text fields become empty strings and null numbers become zero, so a missing
                // title shows as an empty string; age range, gender, age group and the can-like,
                // can-report and incentivized flags pass through as they are.
                ReviewItem(
                    ageRange = it.ageRange,
                    comment = it.comment ?: "",
                    fit = it.fit ?: 0,
                    gender = it.gender,
                    location = it.location ?: "",
                    name = it.name ?: "",
                    rate = it.rate ?: 0,
                    title = it.title ?: "",
                    createDate = it.createDate ?: 0L,
                    reviewId = it.reviewId ?: 0,
                    bvId = it.bvId ?: 0,
                    fitRating = it.fitRating ?: 0,
                    purchasedSize = it.purchasedSize ?: "",
                    ageGroup = it.ageGroup,
                    heightRange = it.heightRange ?: "",
                    weightRange = it.weightRange ?: "",
                    footSize = it.footSize ?: "",
                    helpfulVotes = it.helpfulVotes ?: 0,
                    userCanLike = it.userCanLike,
                    userCanReport = it.userCanReport,
                    isIncentivized = it.isIncentivized
                )
            }
        )


        // A missing rating still sets an item, with average, count and fit all null.
        businessModel.reviewRating.let {
            viewModel.ratingLiveData.set(ReviewRatingItem(it?.average, it?.count, it?.fit))
        }
    }
}
