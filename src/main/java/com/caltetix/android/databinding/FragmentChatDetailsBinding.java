package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ViewBinding;

import uz.uzum.app.R;

import util3.ViewFinder;

/**
 * Binds the chat details screen. All fourteen views below are required, and bind also requires the
 * chat_details_header container and input_separator without storing them.
 */
public final class FragmentChatDetailsBinding implements ViewBinding {
  public final ConstraintLayout attachmentLayout;

  public final ImageButton backButton;

  public final ImageButton chatMoreButton;

  public final ProgressBar chatProgress;

  public final TextView errorMessage;

  public final TextView header;

  public final RecyclerView imageRecycler;

  public final MessageInput input;

  public final MessagesList messagesList;

  public final TextView onlineView;

  public final CircleImageView profileImage;

  public final CardView supportChatLink;

  public final TextView supportLink;

  public final LinearLayout typingLayout;

  public FragmentChatDetailsBinding(
      ConstraintLayout attachmentLayout,
      ImageButton backButton,
      ImageButton chatMoreButton,
      ProgressBar chatProgress,
      TextView errorMessage,
      TextView header,
      RecyclerView imageRecycler,
      MessageInput input,
      MessagesList messagesList,
      TextView onlineView,
      CircleImageView profileImage,
      CardView supportChatLink,
      TextView supportLink,
      LinearLayout typingLayout) {
    this.attachmentLayout = attachmentLayout;
    this.backButton = backButton;
    this.chatMoreButton = chatMoreButton;
    this.chatProgress = chatProgress;
    this.errorMessage = errorMessage;
    this.header = header;
    this.imageRecycler = imageRecycler;
    this.input = input;
    this.messagesList = messagesList;
    this.onlineView = onlineView;
    this.profileImage = profileImage;
    this.supportChatLink = supportChatLink;
    this.supportLink = supportLink;
    this.typingLayout = typingLayout;
  }

  /**
   * Each lookup sets id first, so a failure names the earliest missing view in this order.
   */
  public static FragmentChatDetailsBinding bind(View view) {
    var id = R.Id.attachment_layout;
    missingId: {
    var attachmentLayout = (ConstraintLayout) ViewFinder.findChild(view, R.Id.attachment_layout);
    if (attachmentLayout == null) {
      break missingId;
    }

    id = R.Id.back_button;
    var backButton = (ImageButton) ViewFinder.findChild(view, R.Id.back_button);
    if (backButton == null) {
      break missingId;
    }

    id = R.Id.chat_details_header;
    // The header container is only checked for presence.
    if (((ConstraintLayout) ViewFinder.findChild(view, R.Id.chat_details_header)) == null) {
      break missingId;
    }

    // The root is cast after three lookups. A missing attachment_layout, back_button or
    // chat_details_header is reported before a wrong root type. A wrong root type throws
    // ClassCastException before any later missing view is noticed.
    var rootView = ((RelativeLayout) view);

    id = R.Id.chat_more;
    var chatMoreButton = (ImageButton) ViewFinder.findChild(view, R.Id.chat_more);
    if (chatMoreButton == null) {
      break missingId;
    }

    id = R.Id.chat_progress;
    var chatProgress = (ProgressBar) ViewFinder.findChild(view, R.Id.chat_progress);
    if (chatProgress == null) {
      break missingId;
    }

    id = R.Id.error_message;
    var errorMessage = (TextView) ViewFinder.findChild(view, R.Id.error_message);
    if (errorMessage == null) {
      break missingId;
    }

    id = R.Id.header;
    var header = (TextView) ViewFinder.findChild(view, R.Id.header);
    if (header == null) {
      break missingId;
    }

    id = R.Id.image_recycler;
    var imageRecycler = (RecyclerView) ViewFinder.findChild(view, R.Id.image_recycler);
    if (imageRecycler == null) {
      break missingId;
    }

    id = R.Id.input;
    var input = (MessageInput) ViewFinder.findChild(view, R.Id.input);
    if (input == null) {
      break missingId;
    }

    id = R.Id.input_separator;
    // There is no cast here, so a view of any type satisfies input_separator; only its presence is
    // required.
    if (ViewFinder.findChild(view, R.Id.input_separator) == null) {
      break missingId;
    }

    id = R.Id.messagesList;
    var messagesList = (MessagesList) ViewFinder.findChild(view, R.Id.messagesList);
    if (messagesList == null) {
      break missingId;
    }

    id = R.Id.online;
    var onlineView = (TextView) ViewFinder.findChild(view, R.Id.online);
    if (onlineView == null) {
      break missingId;
    }

    id = R.Id.profile_image;
    var profileImage = (CircleImageView) ViewFinder.findChild(view, R.Id.profile_image);
    if (profileImage == null) {
      break missingId;
    }

    id = R.Id.supportChatLink;
    var supportChatLink = (CardView) ViewFinder.findChild(view, R.Id.supportChatLink);
    if (supportChatLink == null) {
      break missingId;
    }

    id = R.Id.support_link;
    var supportLink = (TextView) ViewFinder.findChild(view, R.Id.support_link);
    if (supportLink == null) {
      break missingId;
    }

    id = R.Id.typing_layout;
    var typingLayout = (LinearLayout) ViewFinder.findChild(view, R.Id.typing_layout);
    if (typingLayout == null) {
      break missingId;
    }

    // Every argument is non-null at this point, because each one passed its own null check.
    return new FragmentChatDetailsBinding(attachmentLayout, backButton, chatMoreButton, chatProgress, errorMessage, header, imageRecycler, input, messagesList, onlineView, profileImage, supportChatLink, supportLink, typingLayout);
    }
    // id always holds a resource from this class, so getResourceName can resolve it for the
    // message.
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentChatDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true.
   */
  public static FragmentChatDetailsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
