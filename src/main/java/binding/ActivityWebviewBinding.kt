package binding

/** WebViewActivity imports the activity_webview binding from here; the class is app.binding's. */
typealias ActivityWebviewBinding = app.binding.ActivityWebviewBinding
