package app.productlist

class ClearFieldEListener(val observable: androidx.databinding.o_2, val fragment: MessagePagerAdapter) : androidx.databinding.k_2.a_2() {

  /**
   * Any change on the o_2 clears priceRange, whatever the propertyId; nothing happens when filters
   * is null.
   */
  override fun d(propertyId: Int, sender: androidx.databinding.k_2) {
    when (sender) {
      is androidx.databinding.o_2 -> fragment.filters?.priceRange = null
      else -> throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
    }
  }
}
