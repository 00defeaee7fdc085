package app.cityselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltetix.android.databinding.BottomFragmentCitySelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.city.City as City2

/**
 * The checkout's city picker: the cities it is handed, the chosen one marked, a search over their
 * names; a tap hands the city to onCitySelected and closes the sheet.
 */
internal class CitySelectFragment : BottomSheetDialogFragment() {

    var cities: ArrayList<City2> = ArrayList()

    var selectedCityId: Int? = null

    var onCitySelected: ((City2) -> Unit)? = null

    lateinit var binding: BottomFragmentCitySelectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomFragmentCitySelectBinding.inflate(inflater, container, false)
        val adapter = CityAdapter(cities, selectedCityId, CitySelectHandler(this), ResultCountHandler(this))
        binding.resultRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.resultRecycler.adapter = adapter
        binding.searchEditText.addTextChangedListener(CitySearchWatcher(adapter))
        return binding.root
    }
}
