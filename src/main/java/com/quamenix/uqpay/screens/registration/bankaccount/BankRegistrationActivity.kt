package com.quamenix.uqpay.screens.registration.bankaccount

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.payment.credit.FragmentContainerHost
import com.dorritor.kr.catalogue.R

/**
 * Hosts the bank account registration (BankPay): its pages are put into the container by the
 * screens that the registration opens. The card list opens it for a result: RESULT_OK once an
 * account is registered.
 */
class BankRegistrationActivity : AppCompatActivity(), FragmentContainerHost {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
