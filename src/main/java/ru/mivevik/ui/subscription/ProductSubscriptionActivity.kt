/*
 * Screen where the user enters an email to subscribe to a product's SKUs. It reads the product id,
 * SKU list and an optional scope id from the launching intent and prefills the field from saved
 * preferences. On submit it hands the SKU list, typed email and product id to
 * SubscriptionViewModel. Results arrive only through the view model's state LiveData: failure
 * shows a message, an invalid email sets a field error, and success sets RESULT_OK, delivers a
 * result through the router from the Koin scope, and closes. Build intents with
 * SubscriptionIntentBuilder so the extra keys match what onCreate reads.
 */
package ru.mivevik.ui.subscription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.telsatro.keanalytics.KEAnalytics
import com.caltetix.android.databinding.ActivityRequestBinding
import el0.ProductViewEvent
import app.base2.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation3.AppRouter
import events.sendWithBuilder
import uz.uzum.app.R

class ProductSubscriptionActivity : BaseActivity() {

    lateinit var skuList: ArrayList<Int>
    var sequence: Long = 0
    val viewModel by viewModel<SubscriptionViewModel>()
    var productId: Int = -1

    lateinit var binding: ActivityRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scopeId = intent.getStringExtra("scope_id")
        // router stays null when no scope id was passed, and success then only sets the activity
        // result.
        val router: AppRouter? = scopeId?.let {
            KEAnalytics.getKoin()
                .getScope(scopeId)
                .get<AppRouter>()
        }
        binding = ActivityRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener { finish() }

        productId = intent.getIntExtra("productId", -1)
        skuList = intent.getIntegerArrayListExtra("sku_list") ?: arrayListOf()

        // LiveData hands the current value to a new observer, so after the activity is recreated a
        // Success already held by the surviving view model finishes the screen again.
        viewModel.state.observe(this) { state ->
            when (state) {
                is SubscriptionState.Failed -> showMessage(getString(R.string.subscription_failed))
                SubscriptionState.Success   -> {
                    setResult(Activity.RESULT_OK)
                    router?.deliverResult(data = true, key = "productSubscribed")
                    finish()
                }
                is SubscriptionState.EmailInvalid -> {
                    binding.emailField.error = getString(R.string.email_not_valid)
                }
            }
        }

        binding.emailField.setText(viewModel.preferences.getString(SubscriptionViewModel.EXTRA_EMAIL, ""))

        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                binding.emailField.error = null

                binding.submitButton.isVisible = !binding.emailField.text.isNullOrEmpty()
            }
        })
        // The watcher reacts only to later edits, so the initial visibility for the prefilled
        // email is set here once.
        binding.submitButton.isVisible = !binding.emailField.text.isNullOrEmpty()
        binding.submitButton.setOnClickListener {
            viewModel.subscribeOnProduct(skuList, binding.emailField.text.toString(), productId)
        }

    }

    object SubscriptionIntentBuilder {

        fun createIntent(context: Context, skuList: List<Int>, productId: Int, scopeId: String?): Intent {
            return (Intent(context, ProductSubscriptionActivity::class.java))
                .putIntegerArrayListExtra("sku_list", ArrayList(skuList))
                .putExtra("productId", productId)
                .putExtra("scope_id", scopeId)
        }
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back to this screen logs another product view.
        viewModel.analytics.client.sendWithBuilder(ProductViewEvent(productId))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
