/*
 * Actions the recommendations view model handles; a null payload ends up as an empty container
 * list.
 */
package rennemex.presentation

import rennemex.data.RecommendationsData

sealed interface RecommendationsAction {
    data class UpdateData(val data: RecommendationsData?) : RecommendationsAction
}
