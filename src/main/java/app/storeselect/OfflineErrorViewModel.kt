package app.storeselect

import androidx.lifecycle.ViewModel
import app.config.InstanceHolder

class OfflineErrorViewModel : ViewModel() {
  /**
   * Reached through the parent-fragment scope that the sheet uses.
   */
  val events: bt.b_2<InstanceHolder> = bt.b_2.create()
}
