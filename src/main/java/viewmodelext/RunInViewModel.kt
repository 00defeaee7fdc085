package viewmodelext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope.
 */
fun ViewModel.runInViewModel(block: suspend () -> Unit): Job = viewModelScope.launch { block() }
