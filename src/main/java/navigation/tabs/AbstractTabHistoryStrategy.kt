/*
 * Base for tab history strategies; holds the fragment popper typed as PopController.
 */
package navigation.tabs

import navigation.PopController
import navigation.TabNavigator

abstract class AbstractTabHistoryStrategy(transactor: TabNavigator.DefaultPopController) : TabHistoryStrategy {
    val transactor: PopController = transactor
}
