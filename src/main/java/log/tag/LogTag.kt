package log.tag

import logging.TagProvider

/**
 * Tag used for logging.
 */
object LogTag {
    /**
     * Resolved once, when LogTag is first accessed, then reused.
     */
    internal val TAG: String = TagProvider.getTag()
}
