/*
 * Shows a row of attachment images, each with a remove button, from a list of strings. Each string
 * picks its display by prefix: one starting with "loading" shows a spinner drawable, one starting
 * with "product" passes its third space-separated token to a CenterCrop Glide request, and any
 * other string is passed whole to the same kind of request. Each Glide request starts a
 * performance trace tagged with this adapter's class name and hands it to a listener that stops
 * it.
 */
package app.cards

import android.view.LayoutInflater
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.details.RemoveImageFunction
import app.ui.recycler.context
import performance.PerformanceTracer
import uz.uzum.app.R
import va.h_2

class AttachmentAdapter(images: ArrayList<String>, onImageClick: RemoveImageFunction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list object itself, read by position on every bind.
     */
    val images: List<String> = images

    val onImageClick: (String) -> Unit = onImageClick

    inner class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.attachment)
        val removeButton: ImageButton = view.findViewById(R.id.remove_attachment)
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_item, null)
        val holder = AttachmentViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder comes from onCreateViewHolder, which only builds AttachmentViewHolder, so
        // this cast holds.
        holder as AttachmentViewHolder
        // Prefix checks are case-sensitive and run in this order, so a string starting with
        // "loading" never reaches the "product" branch.
        if (images[position].startsWith("loading", false)) {
            val image = holder.image
            val context = holder.context
            image.setImageDrawable(j3.a_2.c_2.b(context, R.drawable.spinner_ring))
        } else if (images[position].startsWith("product", false)) {
            // Needs at least three space-separated tokens; for "product 7 img.jpg" the request
            // gets "img.jpg".
            val linkHref = images[position].split(" ")[2]
            val attachments = holder.image


            val trace = PerformanceTracer.create("load_image")

            val list = listOf(
                "SCREEN" to AttachmentAdapter::class.java.name
            )
            list.forEach { trace.putAttribute(it.first, it.second) }
            trace.start()

            com.bumptech.glide.c_2.e(attachments)
                .o(linkHref)
                .H_2(
                    h_2().B(
                        CenterCrop()
                    )
                )
                .M(TraceStopListenerThird(trace))
                .K(attachments)


        } else {
            val data = images[position]
            val screenAnalyticsClass = AttachmentAdapter::class.java.name
            val t = PerformanceTracer.create("load_image")
            listOf("SCREEN" to screenAnalyticsClass).forEach { t.putAttribute(it.first, it.second) }
            t.start()
            com.bumptech.glide.c_2.e(holder.image)
                .o(data)
                .H_2(
                    h_2().B(
                        CenterCrop()
                    )
                )
                .M(TraceStopListenerSecond(t))
                .K(holder.image)

        }
        // The listener captures this adapter and the position at bind time.
        holder.removeButton.setOnClickListener(ItemClickListener(this, position))


    }
}
