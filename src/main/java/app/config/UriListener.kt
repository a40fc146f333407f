/*
 * Callback that receives a page id and a Uri and returns a Boolean.
 */
package app.config

import android.net.Uri

interface UriListener {
    fun handleUri(pageId: Int, uri: Uri): Boolean
}
