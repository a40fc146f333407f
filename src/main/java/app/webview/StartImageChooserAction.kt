package app.webview

/**
 * Opens the image chooser for the page's file input, without the camera.
 */
class StartImageChooserAction(private val fragment: WebViewFragment2) : () -> Unit {
    override fun invoke() {
        fragment.imageChooserLauncher.launch(Unit)
    }
}
