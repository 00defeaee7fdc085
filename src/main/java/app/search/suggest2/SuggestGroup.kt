/*
 * Wraps a typed list of search suggestions in one of seven group kinds. Each subclass passes its
 * list to the base constructor and overrides getItems() with a narrower element type, so items and
 * getItems() return the same list.
 */
package app.search.suggest2

import search.suggest.CategorySuggest
import search.suggest.ProductSuggest
import search.suggest.SearchSuggest
import search.suggest.ShopSuggest
import search.suggest.TextSuggest

sealed class SuggestGroup(internal val items: List<SearchSuggest>) {

    open fun getItems(): List<SearchSuggest> = items

    class ShopGroup(val shops: List<CategorySuggest>):
        SuggestGroup(shops) {

        override fun getItems(): List<CategorySuggest> = shops
    }

    class ProductGroup(val products: List<TextSuggest>):
        SuggestGroup(products) {

        override fun getItems(): List<TextSuggest> = products
    }

    /**
     * CategoryGroup and QueryGroup both hold ProductSuggest, and ProductGroup, TermGroup and
     * BrandGroup all hold TextSuggest, so the subclass, not the element type, tells these groups
     * apart.
     */
    class CategoryGroup(val categories: List<ProductSuggest>):
        SuggestGroup(categories) {

        override fun getItems(): List<ProductSuggest> = categories
    }

    class QueryGroup(val queries: List<ProductSuggest>):
        SuggestGroup(queries) {

        override fun getItems(): List<ProductSuggest> = queries
    }

    class HintGroup(val hints: List<ShopSuggest>):
        SuggestGroup(hints) {

        override fun getItems(): List<ShopSuggest> = hints
    }

    class TermGroup(val terms: List<TextSuggest>):
        SuggestGroup(terms) {

        override fun getItems(): List<TextSuggest> = terms
    }

    class BrandGroup(val brands: List<TextSuggest>):
        SuggestGroup(brands) {

        override fun getItems(): List<TextSuggest> = brands
    }
}
