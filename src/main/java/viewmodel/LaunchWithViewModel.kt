package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in this view model's scope, with the view model as its receiver. */
fun <VM : ViewModel> VM.launch(block: suspend VM.() -> Unit): Job = viewModelScope.launch { block() }
