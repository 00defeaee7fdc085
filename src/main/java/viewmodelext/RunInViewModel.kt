package viewmodelext

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import util3.ViewFinder

/**
 * Runs block in the view model's scope ([ViewFinder.launch]).
 */
fun ViewModel.runInViewModel(block: suspend () -> Unit): Job = ViewFinder.launch(this) { block() }
