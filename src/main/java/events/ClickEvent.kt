package events

/**
 * A click on a button that a view model exposes as a stream; it carries nothing but the fact of
 * the click.
 */
object ClickEvent
