/*
 * Adapts a function to a LiveData Observer by passing each value straight through.
 */
package app.catalog

import androidx.lifecycle.Observer

class FunctionObserver(private val function: Function1<Void?, Unit>) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        function.invoke(value)
    }
}
