package app.productlist

class ClearFieldDListener(val observable: androidx.databinding.o_2, val fragment: MessagePagerAdapter) : androidx.databinding.k_2.a_2() {

  /**
   * Any change on the o_2 clears flagCode, whatever the propertyId; nothing happens when filters
   * is null.
   */
  override fun d(propertyId: Int, sender: androidx.databinding.k_2) {
    when (sender) {
      is androidx.databinding.o_2 -> fragment.filters?.flagCode = null
      else -> throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
    }
  }
}
