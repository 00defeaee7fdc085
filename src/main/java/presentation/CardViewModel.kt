package presentation

import androidx.lifecycle.ViewModel
import app.ui.checkout.ScreenModel
import json.JsonMapper

/**
 * The card module's view model: its JSON mapper and presenter. Koin builds it
 * (CardViewModelDefinition); no screen reads a member of it yet.
 */
class CardViewModel(
    val mapper: JsonMapper,
    val presenter: ScreenModel,
) : ViewModel()
