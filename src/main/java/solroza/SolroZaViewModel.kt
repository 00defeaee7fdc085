/*
 * Drives a SKU picker for one product. It keeps the loaded product data, the set of picked
 * characteristic values, the grouped characteristics and a loading flag in view-model state, and
 * content() reads them into a view state. Two coroutines started in init feed it:
 * SkuEventCollector handles load, click and refresh events, and ProductsCollector watches the cart
 * flow. Clicks and cart syncs only take effect after a Loaded event has stored data, because
 * updateCharacteristics does nothing without it. Each selection change regroups characteristics,
 * picks a matching SKU and sends a SKU-view analytics event unless an equal event was already
 * sent.
 */
package solroza

import analytics5.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.cart.model2.CartItem
import app.cart7.CartItemsFlowProvider
import app.product.analytics.ProductAnalytics
import app.product.characteristics.CharacteristicValue
import app.screen.viewmodel.CompositionViewModel
import app.cart6.CartCallbacks.Args as ProductArgs
import characteristicitems.CharacteristicGroup
import characteristics.grouping.SelectedValueFilter
import characteristics.grouping.SkuAvailabilityFilter
import characteristics.grouping.groupCharacteristics
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import productsku.SolroZaData
import productsku.SelectedSku

class SolroZaViewModel(
    private val loadProducts: CartItemsFlowProvider,
    private val analytics: ProductAnalytics,
    private val args: ProductArgs,
    dependencies: CompositionViewModel.Dependencies,
) : CompositionViewModel<SolroZaViewState, SolroZaEvent>(dependencies) {
    /**
     * Last cart list seen by ProductsCollector; it stays null until the first emission, so that
     * first list never triggers a SKU sync.
     */
    var products: List<CartItem>? = null

    /**
     * Loaded product data with its SKU list and current selection; null before the first Loaded
     * event and after one whose data is null.
     */
    private val selectedSku = mutableStateOf<SolroZaData?>(null)

    private val characteristics = mutableStateOf<List<CharacteristicGroup>>(emptyList())
    private val isLoading = mutableStateOf(false)

    /**
     * Values the user has picked; replaced as a whole on load and on cart sync, and changed in
     * place by clicks.
     */
    private var selectedCharacteristics: MutableSet<CharacteristicValue> = mutableSetOf()

    private val selectedSkuInfo
        get() = selectedSku.value

    /**
     * Events and cart updates are collected in separate coroutines in the view-model scope.
     */
    init {
        scope.launch {
            eventsFlow.collect(SkuEventCollector(this@SolroZaViewModel))
        }
        scope.launch {
            loadProducts()
                .collect(
                    ProductsCollector(
                        this@SolroZaViewModel,
                    ),
                )
        }
    }

    @Composable
    override fun content(): SolroZaViewState {
        return SolroZaViewState(
            characteristics = characteristics.value,
            isLoading = isLoading.value,
            selectedSku = selectedSkuInfo?.selectedSku,
        )
    }

    /**
     * Regroups characteristics from selectedCharacteristics, picks a new selected SKU, stores it
     * and reports a SKU view; returns without effect while no data is loaded. onlyAvailable is
     * passed straight to groupCharacteristics.
     */
    fun updateCharacteristics(onlyAvailable: Boolean) {
        selectedSkuInfo?.let { selectedSkuInfo ->
            val selectedValues = selectedCharacteristics
            val skuList = selectedSkuInfo.skuList

            groupCharacteristics(
                    selectedSkuInfo.characteristics,
                    onlyAvailable,
                    SelectedValueFilter(selectedCharacteristics),
                    SkuAvailabilityFilter(
                        skuList,
                        selectedCharacteristics,
                    ),
                )
                .let { characteristics.value = it }

            // An exact match is only tried once every characteristic has a value;
            // otherwise the first SKU sharing any selected value is taken.
            val newSelectedSku =
                (
                    if (skuList.firstOrNull()?.characteristicValues?.size ==
                        selectedCharacteristics.size && selectedCharacteristics.isNotEmpty()
                    ) {
                        // The first SKU holding every selected value wins; e.g. picked {red, M}
                        // matches a SKU with {red, M} because the intersection has 2 of 2
                        // elements.
                        skuList.find {
                            it.characteristicValues.intersect(selectedValues).size == selectedValues.size
                        }?.let {
                            // The third argument is true only on this exact-match path and false
                            // on the fallback below.
                            SelectedSku(
                                it,
                                selectedValues.toList(),
                                true,
                            )
                        }
                    } else {
                        // Null here falls through to the partial-match fallback.
                        null
                    }
                    ) ?: skuList.filter {
                    // The fallback keeps SKUs that share at least one picked value and takes the
                    // first; e.g. picked {red, XL} with no exact SKU takes the first SKU
                    // containing red or XL. If no SKU shares any value, the selection becomes
                    // null.
                    it.characteristicValues.intersect(selectedValues).isNotEmpty()
                }.takeIf {
                    it.isNotEmpty()
                }?.let {
                    SelectedSku(
                        it.first(),
                        selectedValues.toList(),
                        false,
                    )
                }

            // Assigning a new object to the state is what lets content() observe the new
            // selection.
            selectedSkuInfo
                .copy(selectedSku = newSelectedSku).let { newSkuInfo ->
                    selectedSku.value = newSkuInfo
                }

            // Analytics fire only when a SKU was chosen. categoryId is read from the state just
            // written, which carries over the categoryId from before.
            newSelectedSku?.sku?.let { sku ->
                val categoryId = this.selectedSkuInfo?.categoryId
                val builder = AnalyticsEvent
                    .Builder()
                    .apply {
                        setName(ProductAnalytics.EventType.SkuView.value)
                        putString(
                            "page_type",
                            ProductAnalytics.PageType.Product.value,
                        )
                        // putInt takes the value first and the key second, while addInt takes the
                        // key first.
                        putInt(
                            args.productId,
                            "product_id",
                        )
                        addInt("sku_group_id", args.skuGroupId)
                        addInt("category_id", categoryId)
                        putInt(sku.id, "sku_id")
                        putInt(sku.sellPrice, "sell_price")
                        addInt("full_price", sku.fullPrice)
                    }
                builder
                    .build()
                    .let {
                        // The built event is compared with those already sent, so reselecting a
                        // SKU with identical fields sends nothing. The tracker receives the
                        // builder, and the built event is recorded.
                        if (!analytics.sentEvents.contains(it)) {
                            analytics.tracker.onSelected(builder)
                            analytics.sentEvents.add(it)
                        }
                    }
            }
        }
    }

    /**
     * Handles view events on the collecting coroutine; each branch writes directly into the view
     * model's private state.
     */
    class SkuEventCollector(
        private val viewModel: SolroZaViewModel,
    ) : FlowCollector<SolroZaEvent> {
        override suspend fun emit(value: SolroZaEvent) {
            when (value) {
                is SolroZaEvent.Loaded -> {
                    // Before storing, drops each characteristic value that no SKU carries,
                    // matching by id; e.g. a size listed in characteristics but present in no SKU
                    // disappears from the picker. Null data stores null.
                    value
                        .data
                        ?.copy(
                            characteristics =
                            value
                                .data
                                ?.characteristics
                                ?.map { characteristic ->
                                    characteristic.copy(
                                        values =
                                        characteristic.values.filter { characteristicValue ->
                                            value.data!!.skuList.any { sku ->
                                                sku.characteristicValues.any { it.id == characteristicValue.id }
                                            }
                                        },
                                    )
                                }.orEmpty(),
                        ).let {
                            viewModel.selectedSku.value =
                                it
                        }
                    // The loading flag is taken from the event whether or not data was present.
                    viewModel.isLoading.value = value.isLoading

                    // The initial grouping marks the preselected SKU's values as selected and
                    // values of any in-stock SKU as available.
                    viewModel.selectedSkuInfo?.let { state ->
                        groupCharacteristics(
                                state.characteristics,
                                false,
                                SelectedCharacteristicPredicate(state),
                                AvailableCharacteristicPredicate(
                                    viewModel,
                                    state,
                                ),
                            ).let {
                                viewModel.characteristics.value = it
                            }

                        // The picked set starts as the preselected SKU's values, or empty if there
                        // is none, so the first click edits that set.
                        viewModel.selectedCharacteristics =
                            state.selectedSku?.sku?.characteristicValues?.toMutableSet() ?: mutableSetOf()
                    }
                }

                is SolroZaEvent.CharacteristicClicked -> {
                    // Clicks are ignored while loading.
                    if (!viewModel.isLoading.value) {
                        // Finds a picked value in the clicked value's group whose value field
                        // differs, that is, another option of the same group.
                        val selected =
                            viewModel.selectedCharacteristics
                                .filter { viewCharacteristic ->
                                    viewCharacteristic.characteristicGroupId ==
                                        value.value.characteristicGroupId
                                }.takeIf { it.isNotEmpty()
                                }?.find {
                                    it.value != value.value.value
                                }

                        // Removing the other option first and then toggling the clicked one keeps
                        // one choice per group. E.g. picked {red}, click blue in the same group:
                        // red is removed and blue added. Clicking red again instead removes it.
                        viewModel.selectedCharacteristics.apply {
                            if (selected != null) {
                                remove(selected)
                            }

                            if (contains(value.value)) {
                                remove(value.value)
                            } else {
                                add(value.value)
                            }
                        }

                        // Clicks regroup with onlyAvailable false, while Refresh passes true.
                        viewModel.updateCharacteristics(false)
                    }
                }

                SolroZaEvent.Refresh -> {
                    viewModel.updateCharacteristics(true)
                }
            }
        }
    }

    /**
     * Re-syncs the selection when the cart reports a different SKU for this product than the one
     * selected.
     */
    class ProductsCollector(
        private val viewModel: SolroZaViewModel,
    ) : FlowCollector<List<CartItem>> {
        override suspend fun emit(value: List<CartItem>) {
            // Looks up this product in the new list followed by the previous one, so when both
            // contain it, the entry from the new list is found first.
            viewModel.products
                ?.let {
                    (value + it.toSet())
                        .find { cartItem ->
                            cartItem.id == viewModel.args.productId
                        }
                }?.let { item ->
                    viewModel
                        .selectedSkuInfo
                        ?.skuList
                        ?.find { productSku ->
                            productSku.id == item.skuId
                        }?.let { newSku ->
                            if (newSku != viewModel.selectedSkuInfo?.selectedSku?.sku) {
                                // The picked values are replaced by the cart SKU's values and the
                                // selection is recomputed from them.
                                viewModel.selectedCharacteristics = newSku.characteristicValues.toMutableSet()
                                viewModel.updateCharacteristics(false)
                            }
                        }
                }

            // Stored after the comparison so the next emission can also search this list.
            viewModel.products = value
        }
    }
}
