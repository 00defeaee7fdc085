/*
 * Hosts the 360 photo viewer as a screen fragment: it builds its view model through Koin from the
 * presenter and the parcelable stored under the ARGS key, then renders the current view state and
 * routes user events back to the view model.
 */
package product360

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.screen.BaseScreenFragment
import app.screen.ScreenType
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.mivevik.feature.product.threehundredsixty.impl.presentation.compose.Product360Content

class Product360Screen : BaseScreenFragment() {

  /**
   * Resolved lazily, so missing arguments throw only when the view model is first accessed.
   */
  private val viewModel: Product360ViewModel by inject {
    parametersOf(
      presenter,
      requireArguments().getParcelable<Parcelable>("ARGS")
        ?: throw IllegalStateException("No screen arguments")
    )
  }

  override fun getSuggestShopData(): ScreenType = ScreenType.EmptyScreen

  @Parcelize
  data class Args(
    val scopeId: String,
    val photoUrls: List<String>
  ) : Parcelable

  companion object {
    const val INITIAL_INDEX = 0
  }

  @Composable
  override fun renderContent() {
      Product360Content(
          viewState = viewModel.viewState.value,
          onEvent = viewModel::onEvent
      )
  }
}
