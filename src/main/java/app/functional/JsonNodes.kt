package app.functional

import zi.q_2
import zi.r_2

/**
 * Null when the member is absent or is not an r_2.
 */
fun q_2.getStringOrNull(name: String) = (this.j(name) as? r_2)?.h()
