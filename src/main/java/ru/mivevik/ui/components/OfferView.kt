/*
 * A white block with a title and a RecyclerView. setupRecycler attaches the caller's adapter and
 * layout manager, and sets the title when one is given.
 */
package ru.mivevik.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.mivevik.ui.components.databinding.OfferViewBinding
import uz.uzum.app.R

class OfferView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  internal val binding = OfferViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

  /**
   * Exposes the list outside the module, since binding is internal.
   */
  val offerRecycler: RecyclerView
    get() = binding.offerRecycler

  /**
   * Returns null when title is null and Unit once the title is set. setHasFixedSize(true) tells
   * the RecyclerView that changes to the adapter's content don't resize it.
   */
  fun setupRecycler(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    layoutManager: LinearLayoutManager?, title: String?
  ): Unit? {
    binding.offerRecycler.apply {
      setHasFixedSize(true)
      setLayoutManager(layoutManager)
      setAdapter(adapter)
    }
    return title?.let { setTitle(it) }
  }

  fun setTitle(title: String) {
    binding.offerTitle.text = title
  }

  init {
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
  }

}
