package app.flutter2

// EnableStatusAction passes true to the cart badge use case.
internal class EnableStatusAction(private val fragment: FlutterSingleContainerFragment) : () -> Unit {
    override fun invoke() {
        // Each call passes true again; repeated calls are not filtered.
        fragment.singleContainerViewModel.cartBadgeUseCase.updateStatus(true)
    }
}
