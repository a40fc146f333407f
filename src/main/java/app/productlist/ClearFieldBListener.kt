/*
 * Sets the fragment's colorCode filter to null on every change an ObservableField reports,
 * whatever the propertyId.
 */
package app.productlist

class ClearFieldBListener(val observable: androidx.databinding.ObservableField<*>, val fragment: MessagePagerAdapter) : androidx.databinding.Observable.OnPropertyChangedCallback() {

  override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
    // Does nothing when filters is null; any other sender type throws IllegalStateException.
    when (sender) {
      is androidx.databinding.ObservableField<*> -> fragment.filters?.colorCode = null
      else -> throw IllegalStateException("onPropertyChanged called with sender: ${sender.javaClass.simpleName} which is not holder of listener: $observable")
    }
  }
}
