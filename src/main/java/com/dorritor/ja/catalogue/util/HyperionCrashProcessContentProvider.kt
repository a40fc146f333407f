/*
 * Initializes Firebase when the content provider is created and serves no data. Content providers
 * are created before the Application's onCreate, so initialization runs early in the process. The
 * companion flag is shared by every instance in the process, which limits initializeApp to one
 * call per process. Every data method returns null or zero.
 */
package com.dorritor.ja.catalogue.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.firebase.FirebaseApp

class HyperionCrashProcessContentProvider : ContentProvider() {

  companion object {
    @java.lang.Deprecated
    var initialized = false
  }
  override fun onCreate(): Boolean {
    if (!initialized) {
      // checkNotNull throws IllegalStateException if the provider has no context yet.
      FirebaseApp.initializeApp(checkNotNull(context))
      initialized = true
    }
    return false
  }

  /**
   * Insert, update, delete, getType and query below all ignore their arguments and return null or
   * 0.
   */
  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    return null
  }

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
    return 0
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
    return 0
  }

  override fun getType(uri: Uri): String? {
    return null
  }

  override fun query(
    uri: Uri,
    projection: Array<String>?,
    selection: String?,
    selectionArgs: Array<String>?,
    sortOrder: String?
  ): Cursor? {
    return null
  }
}
