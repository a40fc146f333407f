/*
 * A function value that returns the HomeBusinessModel of a pair and ignores its second element.
 */
package app.home2

import app.catalogue.content.HomeBusinessModel
import kotlin.Pair

internal val PairFirstExtractor: (Pair<HomeBusinessModel, *>) -> HomeBusinessModel = { pair -> pair.first }
