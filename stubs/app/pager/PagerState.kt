// Thin name: Compose foundation's pager state (currentPage, animateScrollToPage) under the name the
// R8-merged pager classes use.
package app.pager

typealias PagerState = androidx.compose.foundation.pager.PagerState
