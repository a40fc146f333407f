package app.cms.home

import java.io.File

/**
 * Only holds the given file and Gson; it defines no members.
 */
class HomeFileStorage(
    val homeFile: File,
    private val gson: com.google.gson.Gson
)
