/*
 * Extension helpers take image URLs from a product card's photos, either the first photo's link or
 * one link per photo in order.
 */
package app.cart3

import app.offer.fragment.ProductCardFragment

fun ProductCardFragment.firstImageHigh(): String? = photos.firstOrNull()?.imageLink?.high

fun ProductCardFragment.allImageHigh(): ArrayList<String> = photos.mapTo(ArrayList()) { it.imageLink.high }

fun ProductCardFragment.firstPreviewLow(): String? = photos.firstOrNull()?.previewLink?.low

fun ProductCardFragment.allPreviewLow(): ArrayList<String> = photos.mapTo(ArrayList()) { it.previewLink.low }
