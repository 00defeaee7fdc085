/*
 * Shows the banks passed in the extra_banks intent extra. If there are any, it adds a bank list
 * fragment; if not, it adds a no-banks fragment and sets a close icon, shows the action bar and
 * makes the container full height. The view model's banks data is observed for the activity's
 * lifetime.
 */
package ru.tinkoff.acquiring.sdk.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import acquiring.ui.BankListFragment
import acquiring.ui.NoBanksFragment
import app.payment.ui.BankChooseObserver
import app.payment.ui.BaseAcquiringActivity
import app.payment.ui2.PaymentViewModel
import app.fragment.callbacks.DrawableHelper
import uz.uzum.app.R

class BankChooseActivity : BaseAcquiringActivity() {
    private lateinit var viewModel: PaymentViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val banks = intent.getStringArrayExtra("extra_banks")

        setEmpty(banks == null || banks.isEmpty())

        viewModel = obtainViewModel(PaymentViewModel::class.java)

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {

            if (banks == null || banks.isEmpty()) {


                val fragment = NoBanksFragment()

                addFragment(fragment)

            } else {


                // putStringArrayList needs an ArrayList, so the array is copied into one.
                val banksList = ArrayList<String>()
                banksList.addAll(banks)
                val arguments = Bundle()
                arguments.putStringArrayList("banks_list", banksList)

                val fragment = BankListFragment()
                fragment.arguments = arguments

                addFragment(fragment)
            }

        }

        // Unlike the fragment choice, this empty-state setup runs on every onCreate, including
        // after recreation.
        if (banks == null || banks.isEmpty()) {
            val toolbar = findViewById<Toolbar>(R.id.acq_toolbar)
            if (toolbar != null) {

                val icon = DrawableHelper.DrawableLoader.getDrawable(
                    this, R.drawable.acq_ic_close
                )

                toolbar.navigationIcon = icon
            }

            val actionBar = supportActionBar
            actionBar?.show()

            val fl = findViewById<View>(R.id.acq_activity_fl_container)
            fl.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            fl.requestLayout()
        }

        viewModel.banks.observe(this, BankChooseObserver(this))
    }
}
