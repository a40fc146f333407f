package com.quamenix.uqpay.screens.cardlist

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.payment.credit.FragmentContainerHost
import app.payment2.PaymentCardTabFragment
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Hosts the payment methods' tabs (PaymentCardTabFragment: the list of payment methods,
 * CardListFragment, and the pay settings, CardSettingFragment) and the pages they open; its
 * injector (set by CardListActivitySubcomponent) injects those fragments.
 */
class CardListActivity : AppCompatActivity(), FragmentContainerHost, HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PaymentCardTabFragment())
                .commit()
        }
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
