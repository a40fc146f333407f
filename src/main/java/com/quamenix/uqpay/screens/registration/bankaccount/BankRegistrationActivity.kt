package com.quamenix.uqpay.screens.registration.bankaccount

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.payment.credit.FragmentContainerHost
import bankinput.BankSelectionFragment
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Hosts the bank account registration (BankPay): it opens on the bank list (BankSelectionFragment);
 * the later pages (terms of use, the account form) are put into the container by the screens before
 * them. The card list opens it for a result: RESULT_OK once an account is registered.
 */
class BankRegistrationActivity : AppCompatActivity(), FragmentContainerHost, HasAndroidInjector {

    /** Set by the activity's injector; injects the fragments of the registration. */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, BankSelectionFragment())
                .commit()
        }
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
