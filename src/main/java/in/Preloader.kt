package `in`

import androidx.databinding.ObservableBoolean
import androidx.databinding.l_2
import androidx.lifecycle.f0_2
import bt.b_2

class Preloader : f0_2() {
  val productIds: l_2<Any> = l_2()
  val arrows: ObservableBoolean = ObservableBoolean(false)
  /**
   * inactive and active both start true; nothing here keeps them opposite.
   */
  val inactive: ObservableBoolean = ObservableBoolean(true)
  val active: ObservableBoolean = ObservableBoolean(true)
  val dataUpdated: b_2<Any> = b_2()
  val reload: b_2<Any> = b_2()
}
