package app.storeselect

import com.dorritor.ja.catalogue.ext.hasCoarseLocationPermission
import permission.PermissionFragment

class StoreSelectionDialogCallback(
  val fragment: StoreSelectionFragment,
  val adapter: com.xwray.groupie.Section,
  val item: StoreSelectionLocationItem
) : PermissionFragment.Listener {

  override fun onAccepted() {
    // Every outcome sends true, whether or not permission was granted.
    fragment.locationViewModel().selectedIndexSubject.onNext(true)
  }

  override fun onDenied() {
    fragment.locationViewModel().selectedIndexSubject.onNext(true)
  }

  override fun onDismiss() {
    val frag = fragment
    frag.locationViewModel().selectedIndexSubject.onNext(true)
    // The prompt is removed only once coarse location is granted.
    if (frag.hasCoarseLocationPermission()) {
      frag.pendingScroll = false
      // Remove the location prompt item from its section
      // The index is read before removal because the removal notice needs it.
      adapter.remove(item)
      frag.storeSelectionViewModel.isLocationEnabled.set(true)
      // Reads the location again, now that it is allowed.
      frag.storeSelectionViewModel.storeListUseCase.setLoading(true)
    }
  }
}
