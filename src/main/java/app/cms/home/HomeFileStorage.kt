package app.cms.home

import java.io.File

/**
 * Only holds the given file and zi.i_2; it defines no members.
 */
class HomeFileStorage(
    private val homeFile: File,
    private val gson: zi.i_2
)
