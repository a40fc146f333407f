package app.productlist2

import androidx.datastore.preferences.protobuf.f_2

/**
 * One shared instance that adds nothing to its superclass.
 */
object FontDefaults : f_2()
