/*
 * Shows one avatar per UserGender entry, drawn from that entry's drawableId; tapping an avatar
 * hands its position, the constant 1 and this adapter to a ChoiceClickListener.
 */
package app.cards

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.sheet.AvatarSelectListener
import app.ui.listeners.ChoiceClickListener
import de.hdodenhof.circleimageview.CircleImageView
import userprofile.UserGender
import uz.uzum.app.R

class AvatarAdapter(val avatars: List<UserGender>, onAvatarSelected: AvatarSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Declared as a plain function type, so the constructor argument must be usable as a
     * (UserGender) -> Unit.
     */
    val onAvatarSelected: (UserGender) -> Unit = onAvatarSelected

    class AvatarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarImage: CircleImageView = view.findViewById(R.id.avatar)
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.avatar, null)
        return AvatarViewHolder(view)
    }

    override fun getItemCount(): Int {
        return avatars.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as AvatarViewHolder
        val avatar = avatars[position].drawableId
        holder.avatarImage.run {
            this.setImageResource(avatar)
            // Inside run, this is the image view, so the adapter is passed with the labeled
            // this@AvatarAdapter.
            this.setOnClickListener(ChoiceClickListener(position, 1, this@AvatarAdapter))
        }
    }
}
