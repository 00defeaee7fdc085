package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import util3.ViewFinder

/** Starts [block] in this view model's scope, as the view models' own launches do ([ViewFinder.launch]). */
fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = ViewFinder.launch(this, block)
