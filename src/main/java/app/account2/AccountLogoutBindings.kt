package app.account2

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import account.settings.WithdrawViewModel
import binding.FragmentAccountLogoutBinding
import com.dorritor.kr.catalogue.R

/**
 * The view model bound to the logout screen, kept in the root's tags. Setting it hooks the logout
 * button to [WithdrawViewModel.logout] and the withdraw button to
 * [WithdrawViewModel.onWithdrawClick]; null unhooks both.
 */
var FragmentAccountLogoutBinding.viewModel: WithdrawViewModel?
    get() = root.getTag(R.id.logout_button) as? WithdrawViewModel
    set(value) {
        root.setTag(R.id.logout_button, value)
        logoutButton.setOnClickListener(value?.let { viewModel -> { _ -> viewModel.logout() } })
        withdrawButton.setOnClickListener(value?.let { viewModel -> { _ -> viewModel.onWithdrawClick() } })
    }

/** Injects this fragment's fields; the logout screen calls it from onAttach. */
fun Fragment.inject() = AndroidSupportInjection.inject(this)
