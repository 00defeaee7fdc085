/*
 * Runs one catalog load. It numbers the loaded deep links, then fetches the category tree under a
 * performance trace. The numbering continues from where the links stopped, and the coroutine then
 * publishes both lists.
 */
package app.catalog

import performance.PerformanceTracer

class GetCategoriesCoroutine(private val viewModel: CatalogViewModel) {
    suspend fun run(): Any? {
        val titledLinks = viewModel.categoriesLoader.load()
        // Links and categories share this counter: with three links, the links get 1, 2 and 3, and
        // the first category tree gets 4.
        var position = 1
        for (titledDeepLink in titledLinks) {
            titledDeepLink.position = position++
        }
        val trace = PerformanceTracer.start("request_catalog")
        val categories = try {
            val items = viewModel.categoryRepository.send()
            for (item in items) {
                CatalogViewModel.assignDepth(item, position++)
            }
            items
        } finally {
            trace.stop()
        }
        viewModel.rootsFlow.emit(titledLinks)
        viewModel.categoriesFlow.emit(categories)
        return Unit
    }
}
