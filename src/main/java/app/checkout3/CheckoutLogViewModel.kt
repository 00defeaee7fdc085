/*
 * A ViewModel that only holds an EventTarget and a CheckoutLogger for other code to read.
 */
package app.checkout3

import androidx.lifecycle.ViewModel
import com.telsatro.keanalytics.interactors.checkout.CheckoutLogger
import events.EventTarget

class CheckoutLogViewModel(
    val stateHolder: EventTarget,
    val logger: CheckoutLogger
) : ViewModel()
