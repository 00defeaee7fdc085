/*
 * Fills an analytics event builder with a feedback submission: the event name, the account section
 * turned into a string by PageTypeMapper, and the submission's ids, rating and content flags.
 */
package app.analytics3

import analytics5.AnalyticsEvent
import app.account.section.AccountSection

/**
 * Each instance holds the values of one submission, fixed at construction and copied into the
 * builder on every invoke.
 */
internal class FeedbackSentEvent(
    private val mapper: PageTypeMapper,
    private val pageType: AccountSection,
    private val isEditing: Boolean,
    private val feedbackId: Int?,
    private val productId: Int,
    private val skuId: Int,
    private val orderId: Long,
    private val rating: Int,
    private val hasText: Boolean,
    private val hasMedia: Boolean,
    private val isAnonymous: Boolean
) : (AnalyticsEvent.Builder) -> Unit {
    override fun invoke(builder: AnalyticsEvent.Builder) {
        builder.setName("FEEDBACK_SENT")
        // The same mapped section name is written under both this key and page_type; mapper.run is
        // needed because pageTypeName is an extension declared inside PageTypeMapper.
        builder.putString(
            "WIDGET_SPACE_NAME",
            mapper.run {
                pageType.run {
                    pageTypeName()
                }
            }
        )
        builder.putBoolean("is_editing", isEditing)
        builder.putString("page_type", mapper.run {
            pageType.run {
                pageTypeName()
            }
        })
        builder.addInt("feedback_id", feedbackId)
        builder.putInt(productId, "product_id")
        builder.putInt(skuId, "sku_id")
        builder.putLong(orderId, "order_id")
        builder.putInt(rating, "rating")
        builder.putBoolean("has_text", hasText)
        builder.putBoolean("has_media", hasMedia)
        builder.putBoolean("is_anonymous", isAnonymous)
    }
}
