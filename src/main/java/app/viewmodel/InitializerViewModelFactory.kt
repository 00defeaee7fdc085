/*
 * ViewModelProvider.Factory that builds a view model by finding the initializer registered for the
 * requested class and passing it the CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins.
        var viewModel: T? = null
        @Suppress("UNCHECKED_CAST")
        initializers.forEach {
            if (it.modelClass == modelClass) {
                // as? gives null when the lambda's result is not a T, which leads to the exception
                // below.
                viewModel = it.initializer.invoke(extras) as? T
            }
        }
        // If no initializer matches, viewModel stays null and IllegalArgumentException is thrown.
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    /**
     * This overload always throws, so callers must use the CreationExtras variant.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
