package app.account2

import android.content.res.Resources
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import account.settings.WithdrawViewModel
import binding.FragmentAccountLogoutBinding
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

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

/**
 * RxJava 3 form of com.dorritor.ja.catalogue.ext.throttleClicks for the WithdrawViewModel streams:
 * keeps the first click in each click_duration window, waits delay_ripple so the ripple shows,
 * and delivers on the main thread.
 */
fun <T : Any> Observable<T>.throttleClicks(res: Resources): Observable<T> =
    throttleFirst(res.getInteger(R.integer.click_duration).toLong(), TimeUnit.MILLISECONDS)
        .delay(res.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())

/** Injects this fragment's fields; the logout screen calls it from onAttach. */
fun Fragment.inject() = AndroidSupportInjection.inject(this)
