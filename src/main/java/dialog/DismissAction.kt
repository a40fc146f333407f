package dialog

/**
 * The click action of a button that only closes its dialog: the dialog dismisses itself on any
 * button click, so there is nothing more to do.
 */
object DismissAction : () -> Unit {
    override fun invoke() = Unit
}
