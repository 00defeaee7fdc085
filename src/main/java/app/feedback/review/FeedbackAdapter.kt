/*
 * Binds each FeedbackResponsePayload to a review card: the ordered product and its image,
 * moderation status, rating, review text, characteristics, up to three review photos and an
 * optional reply with up to three photos. onCreateViewHolder inflates FeedbackItemBinding into a
 * FeedbackViewHolder, which looks up every view once, and onBindViewHolder then fills those views
 * from items[position]. Holders are recycled, so every bind first clears the characteristic rows
 * and hides all photo slots before showing what the current item needs. Each image load gets its
 * own "load_image" performance trace, which the trace listener attached to the Glide request
 * stops.
 */
package app.feedback.review

import analytics.AnalyticsParams
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.bridge.ProductFilterNavigator
import app.auth.bridge.ProductPhotoNavigator
import app.cart.ui2.ListItemClickListener
import app.cart.ui2.ViewHolderClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.M
import datetime.DateLabelFormatter
import performance.PerformanceTracer
import ru.mivevik.api.model.SeltaToValues
import ru.mivevik.feature.user.data.model.FeedbackResponsePayload
import uz.uzum.app.R
import uz.uzum.feature.feedback.databinding.FeedbackItemBinding
import va.h_2

/**
 * items is read by position here and also from outside by ReviewMenuClickListener, so a position
 * handed to a listener indexes into this same list.
 */
class FeedbackAdapter(
    val items: List<FeedbackResponsePayload>,
    val mActivity: FragmentActivity,
    val parseDateUseCase: DateLabelFormatter,
    val productPhoto: ProductPhotoNavigator,
    val leaveFeedbackActivity: ProductFilterNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemId: Long = 0

    /**
     * Photo slots are kept in arrays of three so that a photo's index in its list picks its slot
     * directly, and getOrNull finds no slot for any index past the third.
     */
    class FeedbackViewHolder(val binding: FeedbackItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val moderationStatus: TextView
        val productName: TextView
        val sellerName: TextView
        val orderDate: TextView
        val ratingBar: RatingBar
        val feedbackDate: TextView
        val feedbackText: TextView
        val detailsButton: ImageButton
        val characteristicsTable: TableLayout
        val reviewPhotoViews: Array<ImageView?>
        val replyLayout: ConstraintLayout
        val replyDate: TextView
        val replyText: TextView
        val replyPhotoViews: Array<ImageView?>

        init {
            moderationStatus = binding.moderationStatus
            productName = binding.title
            sellerName = binding.seller
            orderDate = binding.date
            ratingBar = binding.productRating
            feedbackDate = binding.feedbackDate
            feedbackText = binding.feedback
            detailsButton = binding.feedbackMore
            characteristicsTable = binding.characteristicContainer
            reviewPhotoViews = arrayOf(
                itemView.findViewById<ImageView>(R.id.review_photo1),
                itemView.findViewById<ImageView>(R.id.review_photo2),
                itemView.findViewById<ImageView>(R.id.review_photo3)
            )
            replyLayout = itemView.findViewById<ConstraintLayout>(R.id.reply_layout)
            replyDate = itemView.findViewById<TextView>(R.id.reply_date)
            replyText = itemView.findViewById<TextView>(R.id.reply_content)
            replyPhotoViews = arrayOf(
                itemView.findViewById<ImageView>(R.id.reply_photo1),
                itemView.findViewById<ImageView>(R.id.reply_photo2),
                itemView.findViewById<ImageView>(R.id.reply_photo3)
            )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = FeedbackItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return FeedbackViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FeedbackViewHolder.
        val holder = holder as FeedbackViewHolder
        val feedbackResponse = items[position].feedback
        val orderItem = items[position].orderItem

        val imageView = holder.binding.orderItemImage
        val imageUrl = orderItem?.photo?.photo?.preview?.high
        // Each trace is tagged with a SCREEN attribute set to this adapter's class name. The same
        // setup is repeated below with a fresh trace for every review and reply photo.
        var eventParams = AnalyticsParams.attributesOf("SCREEN", FeedbackAdapter::class.java.name)
        var trace = PerformanceTracer.newTrace("load_image")
        if (!eventParams.isEmpty()) {
            for (pair in eventParams) {
                trace.putAttribute(pair.first, pair.second)
            }
        }
        // The trace is started just before the request so that it covers the load, and
        // OrderImageTraceListener stops it in either of its callbacks.
        trace.start()
        Glide.with(imageView).load(imageUrl).apply(h_2().B(CenterCrop()))
            .M(OrderImageTraceListener(trace))
            .into(imageView)
        val itemView = holder.itemView
        val context = itemView.context
        val status = feedbackResponse.status
        var moderationStatus = ""

        // CREATED and EDITED map to the checking label, PUBLISHED to published and DECLINED to
        // rejected. A null, empty or unknown status leaves an empty label, which also clears text
        // left over from a recycled row.
        if (!status.isNullOrEmpty()) {
            moderationStatus = when (status) {
                "CREATED", "EDITED" -> context.resources.getString(R.string.checking)
                "PUBLISHED" -> context.resources.getString(R.string.published)
                "DECLINED" -> context.resources.getString(R.string.rejected)
                else -> ""
            }
        }
        holder.moderationStatus.text = moderationStatus
        holder.productName.text = orderItem?.title
        val sellerName = orderItem?.sellerTitle
        val sellerNameTitle = itemView.resources.getString(R.string.seller)
        // A name longer than 60 characters keeps its first 60 and gets "..." appended, so a
        // 75-character name shows 60 characters plus the dots after the seller label.
        holder.sellerName.text =
            if (sellerName != null && sellerName.length > 60) "$sellerNameTitle: ${sellerName.substring(0, 60)}..." else "$sellerNameTitle: $sellerName"
        holder.orderDate.text = "${itemView.resources.getString(R.string.order_date)}: ${orderItem?.dateBought?.let { parseDateUseCase.formatDate(it) }}"
        val stars: Float = feedbackResponse.rating.toFloat()
        holder.ratingBar.rating = stars
        holder.feedbackDate.text = parseDateUseCase.formatDate(feedbackResponse.date)

        // When there is no content, the text view is hidden rather than shown as empty quotes.
        // Otherwise the content is wrapped in angle quotation marks.
        if (feedbackResponse.content.isNullOrEmpty()) {
            holder.feedbackText.visibility = View.GONE
        } else {
            holder.feedbackText.visibility = View.VISIBLE
            holder.feedbackText.text = "\u00AB" + feedbackResponse.content + "\u00BB"
        }

        val inflater = mActivity.layoutInflater
        val characteristicsTable = holder.characteristicsTable
        // The holder may have been bound before, and without this the rows of the previous item
        // would pile up under the new ones.
        characteristicsTable.removeAllViews()
        orderItem?.characteristics?.forEach { characteristic: SeltaToValues ->
            val characElement = inflater.inflate(R.layout.order_item_characteristic_item, null)
            val characTitle = characElement.findViewById<TextView>(R.id.char_title)
            characTitle.text = characteristic.title + ": " + characteristic.value
            characteristicsTable.addView(characElement)
        }

        // The listener receives this adapter, the holder and the position captured at bind time.
        holder.detailsButton.setOnClickListener(ViewHolderClickListener(this, holder, position, 1))


        val reviewPhotoViews = holder.reviewPhotoViews

        // All three slots are reset so that a recycled card does not keep the previous review's
        // photos. Only the slots that get a photo below are shown again.
        for (photoView in reviewPhotoViews) {
            photoView?.visibility = View.GONE
        }
        // This is a compact list with one URL per entry that has a photo. The URL itself is null
        // when links or its high value is missing.
        val images = ArrayList<String?>()
        for (productPhoto in feedbackResponse.photos) {
            if (productPhoto.photo != null) {
                images.add(productPhoto.photo!!.links?.high)
            }
        }
        // Slots follow the full list index. For photos [A, none, C], slot 1 shows A, slot 2 stays
        // hidden and slot 3 shows C. Photos past the third have no slot.
        for ((index, productPhoto) in feedbackResponse.photos.withIndex()) {
            if (productPhoto.photo != null) {
                val url = productPhoto.photo!!.links?.high
                val photoView = reviewPhotoViews.getOrNull(index)
                if (photoView != null) {
                    photoView.visibility = View.VISIBLE
                    eventParams = AnalyticsParams.attributesOf("SCREEN", FeedbackAdapter::class.java.name)
                    trace = PerformanceTracer.newTrace("load_image")
                    if (!eventParams.isEmpty()) {
                        for (pair in eventParams) {
                            trace.putAttribute(pair.first, pair.second)
                        }
                    }
                    trace.start()
                    Glide.with(photoView).load(url).apply(h_2().B(CenterCrop()))
                        .M(ImagePhotoTraceListener(trace))
                        .into(photoView)
                }
            }
            // The click index counts the photo entries before this one, so it maps into images.
            // For [A, none, C], index 2 counts 1 and points at images[1], which is C. The listener
            // is also set on slots that stay hidden.
            reviewPhotoViews.getOrNull(index)?.setOnClickListener(
                ListItemClickListener(this, images, feedbackResponse.photos.take(index).count { it.photo != null }, 1)
            )
        }

        // Reply slots are hidden even when there is no reply, so a recycled card never shows
        // another item's reply photos.
        for (photoView in holder.replyPhotoViews) {
            photoView?.visibility = View.GONE
        }
        val reply = feedbackResponse.reply
        val replyLayout = holder.replyLayout
        if (reply != null) {
            replyLayout.visibility = View.VISIBLE
            holder.replyDate.text = parseDateUseCase.formatDate(reply.date)
            holder.replyText.text = reply.content

            val replyPhotos = ArrayList<String?>()
            // When the reply has no photo list, replyPhotos stays empty and all reply slots stay
            // hidden.
            reply.photos?.let { replyPhotosList ->
                for (replyPhoto in replyPhotosList) {
                    if (replyPhoto.photo != null) {
                        replyPhotos.add(replyPhoto.photo!!.links?.high)
                    }
                }

                // Slots follow the full reply list; the click index counts only the entries with
                // a photo, as replyPhotos does.
                replyPhotosList.forEachIndexed { index, sellerReplyPhotos ->
                    val replyMobileURI = sellerReplyPhotos.photo
                    val replyPhotoImageViews = holder.replyPhotoViews

                    if (replyMobileURI != null) {
                        val url = replyMobileURI.links?.high
                        val photoView = replyPhotoImageViews.getOrNull(index)
                        if (photoView != null) {
                            photoView.visibility = View.VISIBLE
                            eventParams = AnalyticsParams.attributesOf("SCREEN", FeedbackAdapter::class.java.name)
                            trace = PerformanceTracer.newTrace("load_image")
                            if (!eventParams.isEmpty()) {
                                for (pair in eventParams) {
                                    trace.putAttribute(pair.first, pair.second)
                                }
                            }
                            trace.start()
                            Glide.with(photoView).load(url).apply(h_2().B(CenterCrop()))
                                .M(ReplyImageTraceListener(trace))
                                .into(photoView)
                        }
                    }

                   // Unlike the review photo listener, this one also receives the whole feedback
                   // and its position, along with the URL list and the compacted index.
                   replyPhotoImageViews.getOrNull(index)?.setOnClickListener(
                        ReplyPhotoClickListener(
                            this, feedbackResponse, position, replyPhotos,
                            replyPhotosList.take(index).count { it.photo != null }
                        )
                    )
                }

            }
        } else {
            // Hiding the whole block also hides any reply date and text left from a previous bind.
            replyLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
