package app.webview2

/**
 * An event the card-migration view model sends its fragment: call a function of the page, close
 * the screen, and so on.
 */
interface ViewEvent
