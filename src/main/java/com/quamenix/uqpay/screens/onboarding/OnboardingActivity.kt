package com.quamenix.uqpay.screens.onboarding

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.payment.credit.FragmentContainerHost
import com.dorritor.kr.catalogue.R

/**
 * Hosts the pay onboarding: the page its extras ask for ("isSmsAuthPage", "isOnboardingPage",
 * "isLandingPage") is put into the container by the onboarding screens.
 */
class OnboardingActivity : AppCompatActivity(), FragmentContainerHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
