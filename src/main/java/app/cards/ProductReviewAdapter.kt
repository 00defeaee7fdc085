/*
 * Binds paged product reviews into rows showing customer, rating, date, text, up to three photos
 * and an optional seller reply with up to three photos of its own. Each photo view gets a click
 * listener carrying the list of preview URLs and the clicked photo's index in that list, so the
 * index has to skip photos missing from the list. Every bind first hides all photo views, because
 * holders are recycled and the zips below only touch as many views as there are photos.
 */
package app.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.details.HideReviewAction
import app.chat.details.MarkUnacceptableAction
import datetime.DateLabelFormatter
import app.glide.C
import app.glide.E
import imageloader.AppImageLoader
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import na.n_2
import ru.mivevik.domain.product.Feedback
import uz.uzum.app.R
import androidx.paging.PagingDataAdapter

class ProductReviewAdapter(
    val context: Context,
    val parseDateUseCase: DateLabelFormatter,
    onReplyClick: MarkUnacceptableAction,
    onPhotoClick: HideReviewAction
) : PagingDataAdapter<Feedback, ProductReviewAdapter.ReviewViewHolder>(FeedbackDiffCallback()) {
    var timestamp = 0L
    /**
     * These assignments compile only because MarkUnacceptableAction and HideReviewAction are
     * function types matching () -> Unit and (Int) -> Unit.
     */
    val onReplyClick: () -> Unit = onReplyClick
    val onPhotoClick: (Int) -> Unit = onPhotoClick

    class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val customerName: TextView = view.findViewById(R.id.review_customer_name)
        val ratingBar: RatingBar = view.findViewById(R.id.product_review_rating)
        val reviewDate: TextView = view.findViewById(R.id.review_date)
        val reviewContent: TextView = view.findViewById(R.id.review_content)
        /**
         * Declared nullable, so a layout without review_more is handled by the safe call when
         * binding.
         */
        val moreButton: ImageButton? = view.findViewById(R.id.review_more)
        val photoViews = arrayOf<ImageView>(
            view.findViewById(R.id.review_photo1),
            view.findViewById(R.id.review_photo2),
            view.findViewById(R.id.review_photo3)
        )

        val replyLayout: ConstraintLayout = view.findViewById(R.id.reply_layout)
        val replyDate: TextView = view.findViewById(R.id.reply_date)
        val replyContent: TextView = view.findViewById(R.id.reply_content)

        val replyPhotoViews = arrayOf<ImageView>(
            view.findViewById(R.id.reply_photo1),
            view.findViewById(R.id.reply_photo2),
            view.findViewById(R.id.reply_photo3)
        )

    }

    override fun onBindViewHolder(holder: ProductReviewAdapter.ReviewViewHolder, pos: Int) {
        // PagingDataAdapter returns null for a placeholder position, so this bind requires the
        // item to be loaded; a null here throws.
        val item = getItem(pos)!!

        holder.customerName.text = item.customer
        holder.ratingBar.rating = item.rating.toFloat()
        holder.reviewDate.text = DateLabelFormatter.formatDate(item.date)
        // Only an exactly empty string hides the text; whitespace-only content is still shown.
        if (item.content == ""){
            holder.reviewContent.visibility = View.GONE
        }else{
            holder.reviewContent.visibility = View.VISIBLE
            holder.reviewContent.text = item.content
        }

        for (imageView in holder.photoViews) {
            imageView.visibility = View.GONE
        }

        // photoList keeps only photos that have a high preview, and the click index below is the
        // position in photoList.
        val photoList = ArrayList<String>()
        val photos = item.photos
        photos.mapNotNull { it.photo?.preview?.high }
            .forEach { photoList.add(it) }

        holder.moreButton?.setOnClickListener(ProductCardClickDispatcher(this, 2, item))
        val itemView = holder.itemView
        // zip pairs at most three photos with the three views, and extra photos are not shown; a
        // photo with no sizes keeps its view hidden but still gets a click listener.
        holder.photoViews.zip(photos).forEachIndexed { index, (imageView, photo) ->
            photo.photo?.let { sizes ->
                val url = sizes.preview?.high
                imageView.visibility = View.VISIBLE
                AppImageLoader.with(itemView.context).load(url)
                    .C(MultiTransformation(CenterCrop(), RoundedCorners(8)), true)
                    .into(imageView)
            }

            // For photos A (has a high preview), B (has none) and C (has one), photoList is [A,
            // C], and C's view passes index 1 because one earlier photo qualifies.
            imageView.setOnClickListener(ImageZoomClickListener(this, photoList, photos.take(index).count { it.photo?.preview?.high != null }))
        }

        val replyLayout = holder.replyLayout
        val reply = item.reply
        if (reply != null) {
            replyLayout.visibility = View.VISIBLE

            holder.replyDate.text = DateLabelFormatter.formatDate(reply.date)
            holder.replyContent.text = reply.content
            // Reply text width is 97% of the screen: 1080 px gives 1047 px.
            holder.replyContent.setWidth((context.resources.displayMetrics.widthPixels * SCREEN_WIDTH_MULTIPLIER).toInt())

            for (replyPhotoView in holder.replyPhotoViews) {
                replyPhotoView.visibility = View.GONE
            }

            val replyPhotoList = ArrayList<String>()
            // Unlike the review photos, this list keeps every reply photo that has a preview, and
            // the index below counts the same condition, so list and index stay aligned.
            reply.photos?.forEach { replyPhoto ->
                replyPhoto.photo?.preview?.let { preview -> replyPhotoList.add(preview.high) }
            }
            reply.photos?.zip(holder.replyPhotoViews)?.forEachIndexed { index, (photo, replyPhotoView) ->
                val sizes = photo.photo
                if (sizes != null) {
                    val url = sizes.preview?.high
                    replyPhotoView.visibility = View.VISIBLE
                    AppImageLoader.with(itemView.context).load(url)
                        .E(n_2.c, CenterCrop())
                        .into(replyPhotoView)
                }

                val replyPhotoIndex = reply.photos.orEmpty().take(index).count { it.photo?.preview != null }
                replyPhotoView.setOnClickListener(OrderClickListener(this, replyPhotoList, replyPhotoIndex, 1))
            }

        } else {
            replyLayout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ProductReviewAdapter.ReviewViewHolder {
        return ReviewViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.product_review_item, viewGroup, false)
        )
    }

    private companion object {
        const val SCREEN_WIDTH_MULTIPLIER = 0.97
    }
}
