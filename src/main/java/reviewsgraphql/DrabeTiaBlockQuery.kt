package reviewsgraphql

import app.reviews.model.DrabeTiaBlockQLModel
import q9.b0_2
import q9.m_2
import q9.x_2
import q9.y_2
import u9.f_2

/**
 * The review blocks of the items bought and not yet reviewed. The query has no variables, so all
 * instances are equal.
 */
class DrabeTiaBlockQuery : b0_2<DrabeTiaBlockQuery.Data> {
  override fun id(): String = "3981cbb2e8474dfef2e78aef324798ed783634225217543c0d62cb57e3a41c58"

  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun a(): x_2<Data> = x_2(DrabeTiaBlockQueryAdapter, false)

  override fun c(writer: f_2, customScalarAdapters: m_2) {
  }

  override fun equals(other: Any?): Boolean = other is DrabeTiaBlockQuery

  override fun hashCode(): Int = DrabeTiaBlockQuery::class.hashCode()

  companion object {
    private const val OPERATION_DOCUMENT: String = "query DrabeTiaBlock { reviews { items { block { items { id dateBought sku { id product { id title } characteristicValues { title characteristic { title } } photo { original { low high } } } } } } } }"

    private const val OPERATION_NAME: String = "DrabeTiaBlock"
  }

  data class Data(val reviews: Reviews) : y_2.a_2

  data class Reviews(val items: List<Item>)

  /** block is null for an item that has none to show. */
  data class Item(val block: DrabeTiaBlockQLModel?)
}
