package app.webview

/**
 * The web page that opens a product with its alteration (AlterationRunnable): the web view base,
 * whose navigator opens the product page.
 */
typealias AlterationHostFragment = WebViewFragment2
