package app.flutter2

/** An in-app review requester. */
internal class InAppReviewRequester(private val fragment: FlutterSingleContainerFragment) : () -> Unit {

    /**
     * Launches the in-app review flow once the review info is available.
     */
    override fun invoke() {
        // Does nothing until a successful review info request has set reviewInfo.
        fragment.reviewInfo?.let { info ->
            fragment.manager.a(fragment.U2(), info)
                .d(ActivityResultHandler(fragment, ActivityResultHandler.KIND_CONFIRMATION_REVIEW))
        }
    }
}
