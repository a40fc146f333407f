package com.quamenix.uqpay.screens.onboarding

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.payment.PaymentDataManager
import app.payment.credit.FragmentContainerHost
import com.dorritor.kr.catalogue.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import onboarding.OnboardingFragment
import onboarding.SmsAuthFragment

/**
 * Hosts the pay onboarding: the SMS authentication (SmsAuthFragment) when its extras ask for it
 * ("isSmsAuthPage"), else the onboarding pages (OnboardingFragment; "isOnboardingPage",
 * "isLandingPage"). Its injector (set by OnboardingActivityComponent) injects those fragments.
 */
class OnboardingActivity : AppCompatActivity(), FragmentContainerHost, HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var paymentDataManager: PaymentDataManager

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            val page = if (intent.getBooleanExtra("isSmsAuthPage", false)) SmsAuthFragment() else OnboardingFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, page)
                .commit()
        }
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
