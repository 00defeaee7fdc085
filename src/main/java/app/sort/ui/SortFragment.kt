package app.sort.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.sort.SortState
import app.ui.listeners.ActionClickListener
import app.util2.ScopeExtensions
import kotlinx.coroutines.launch
import ru.mivevik.feature.filter.filters.impl.databinding.FragmentSortBinding
import uz.uzum.app.R

/**
 * The sort options of the filters screen: a tap selects an option, apply keeps the selected one
 * for the filters and goes back.
 */
class SortFragment : Fragment(R.layout.fragment_sort) {

    // The router lives in the host activity's scope (its screens' AppRouter), not in the root scope.
    internal val koinScope = lazy { ScopeExtensions.getKoinScope(requireActivity()) }

    val router = lazy(KoinResolver(this))

    internal val viewModel = lazy(SortViewModelProvider(this, FragmentProvider(this)))

    internal val adapter = SortAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSortBinding.bind(view)
        adapter.register(SortState::class.java, SortItemDelegate { sortType ->
            lifecycleScope.launch { SetSelectedSortCoroutine(viewModel.value, sortType)() }
        })
        binding.listOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.listOptions.adapter = adapter
        binding.toolbar.topBackButton.setOnClickListener(ActionClickListener(12, this))
        binding.apply.setOnClickListener { lifecycleScope.launch { SelectDefaultSortCoroutine(this@SortFragment)() } }
        lifecycleScope.launch { viewModel.value.sortStateFlow.collect(SortListCollector(this@SortFragment)) }
    }
}
