package com.quamenix.uqpay.screens.registration.creditcard

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.cardregistration.CardRegistrationFragment
import app.payment.credit.FragmentContainerHost
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Hosts the credit card registration (CardRegistrationFragment). The card list opens it for a
 * result: RESULT_OK once a card is registered.
 */
class CardRegistrationActivity : AppCompatActivity(), FragmentContainerHost, HasAndroidInjector {

    /** Set by the activity's injector; injects the fragments of the registration. */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CardRegistrationFragment())
                .commit()
        }
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
