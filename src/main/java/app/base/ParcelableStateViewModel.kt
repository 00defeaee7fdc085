package app.base

import android.os.Parcelable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.checkout3.PaymentState

/**
 * Custom base viewmodel for manipulating state of targetted view easily
 *
 * @param initialState initial value of [state]
 *
 * */
abstract class ParcelableStateViewModel<T : Parcelable>(initialState: T) : ViewModel() {

    @JvmField
    val state = MediatorLiveData<T>().apply {
        // initialState is already typed as T, so this cast always holds.
        value = initialState as T
    }

    /**
     * Throws if state was ever set to null.
     */
    fun getState(): T = state.value!!

    /**
     * LiveData requires setting value on the main thread.
     */
    fun updateState(producer: T.() -> T) {
        state.value = getState().run(producer)
    }

}
