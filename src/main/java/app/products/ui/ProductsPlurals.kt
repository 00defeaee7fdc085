package app.products.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import uz.uzum.app.R

/** The count of products in words, e.g. "12 products". */
@Composable
fun productsPlural(count: Int): String = pluralStringResource(R.plurals.products_plural, count, count)

/** The count of products found, e.g. "12 products found". */
@Composable
fun productsFoundPlural(count: Int): String = pluralStringResource(R.plurals.products_found_plural, count, count)
