package com.quamenix.uqpay.screens.registration.bankaccount

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiEndpoint
import app.dpay.DPayLinkFragment
import app.payment.PaymentSubjects
import app.payment.credit.FragmentContainerHost
import com.dorritor.kr.catalogue.R

/**
 * Hosts the d払い linkage (the docomo login, DPayLinkFragment). The card list opens it for a result:
 * RESULT_OK once d払い is linked. Its fields are set by its injector (AppComponent).
 */
class DPayRegistrationActivity : AppCompatActivity(), FragmentContainerHost {

    /** docomo's token endpoint and the d払い results. */
    lateinit var paymentSubjects: PaymentSubjects

    /** Where docomo's pages are (getDocomoUrl). */
    lateinit var apiEndpoint: ApiEndpoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DPayLinkFragment())
                .commit()
        }
    }

    override fun fragmentContainerId(): Int = R.id.fragment_container
}
