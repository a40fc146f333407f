/*
 * Callback that writes each received Boolean into the view model's hasParkingFlag.
 */
package store.list

class ObservableFlagSetter(private val viewModel: StoreListViewModel): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        viewModel.hasParkingFlag.set(p1)
    }
}
