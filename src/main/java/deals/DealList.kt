/*
 * Search query paired with a read-only view of its deals.
 */
package deals

class DealList(
    val query: String,
    deals: ArrayList<Deal>,
) {
    val deals: List<Deal> = deals
}
