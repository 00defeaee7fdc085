/*
 * Hosts a Compose screen inside a fragment: onCreateView builds a ComposeHostView that renders the
 * subclass's content along with its screen data. Lifecycle callbacks drive shared state: onCreate
 * rebuilds the saved-state store, onResume and onPause toggle visibleState, onSaveInstanceState
 * writes the store back and onDestroy cancels the scope. The presenter dependencies hand that
 * scope, the store and a visibility reader to view models.
 */
package app.screen

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.f4_2
import androidx.fragment.app.Fragment
import app.screen.viewmodel.CompositionViewModel
import savedstate.SavedStateStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/** Base for a self-contained Compose screen. Subclasses provide the screen data and the content. */
public abstract class BaseScreenFragment : Fragment() {
  public val compositionStrategy: f4_2.a_2 = f4_2.a_2.a

  /**
   * Runs on Main.immediate and is cancelled in onDestroy, so work started here stops with the screen.
   */
  public val scope: CoroutineScope = CoroutineScope(he.a_2.g() + Dispatchers.Main.immediate)
  /**
   * Created on first access and captures whatever stateStore holds at that moment, so touching it
   * before onCreate binds the empty store rather than the restored one; the visibility lambda
   * reads visibleState on every call.
   */
  public val presenter: CompositionViewModel.Dependencies by lazy {
    CompositionViewModel.Dependencies(scope, stateStore, { visibleState.value })
  }
  /**
   * Starts empty and is replaced in onCreate with a store built from the saved bundle, if there is
   * one.
   */
  public var stateStore: SavedStateStore = SavedStateStore(null)
    private set
  /**
   * True from onResume until onPause, false otherwise.
   */
  public val visibleState: MutableState<Boolean> = mutableStateOf(value = false)

  @Composable
  public abstract fun renderContent()

  public open fun onScreenCleared() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val initialStateMap = if (savedInstanceState != null) {
      savedInstanceState.keySet()
          .associateWithTo(mutableMapOf()) { key ->
            savedInstanceState.getParcelableArrayList<Parcelable>(key) ?: mutableListOf()
          }
    } else {
      mutableMapOf<String, List<Any>>()
    }
    mutableMapOf<String, List<Any>>()
    // The store restores from the bundle that onSaveInstanceState nests the saved keys in.
    stateStore = SavedStateStore(savedInstanceState?.getBundle("fragmentSavedState"))
  }

  /**
   * Requires a non-null container, whose context creates the host view; a null container throws.
   */
  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return ComposeHostView(container!!.context, null).apply {
      setViewCompositionStrategy(compositionStrategy)
      setContent { ScreenContent(getSuggestShopData(), { onScreenCleared() }, { renderContent() }) }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    scope.cancel("Destroying screen")
  }

  override fun onResume() {
    super.onResume()
    visibleState.value = true
  }

  final override fun onSaveInstanceState(outState: Bundle) {
    val stateMap = stateStore.performSave()
    val savedState = Bundle()
    // Each list becomes an ArrayList<Parcelable>: an existing ArrayList is reused as is and any
    // other list is copied. The cast is unchecked, so the items must really be Parcelable for the
    // bundle to be written.
    stateMap.forEach { (key, items) ->
      val list: ArrayList<Parcelable> = when (items) {
        is ArrayList<*> -> items as ArrayList<Parcelable>
        else -> ArrayList(items) as ArrayList<Parcelable>
      }
      savedState.putParcelableArrayList(key, list)
    }
    // Nested under the same key that onCreate reads back.
    outState.putBundle("fragmentSavedState", savedState)
  }

  final override fun onPause() {
    super.onPause()
    visibleState.value = false
  }

  final override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    val fragmentSavedState = savedInstanceState?.getBundle("fragmentSavedState")
  }

  public abstract fun getSuggestShopData(): ScreenType
}
