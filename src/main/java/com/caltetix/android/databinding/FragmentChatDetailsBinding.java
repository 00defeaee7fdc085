/*
 * Binds the chat details screen by looking up twenty-two child ids under the inflated root and
 * keeping twenty of them. These run from the header and message list to the attachment, typing and
 * loading views. Each lookup first records its id, so the first missing view in lookup order is
 * the one named in the thrown NullPointerException. The root is cast to RelativeLayout after the
 * first three lookups, so a wrong root type fails before later views are checked. Both inflate
 * overloads create the fragment_chat_details layout and return bind's result.
 */
package com.caltetix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
 * Binds the chat details screen. All twenty views below are required, and bind also requires the
 * chat_details_header container and input_separator without storing them.
 */
public final class FragmentChatDetailsBinding implements ViewBinding {
  /**
   * Found under attachment_layout, the first id checked, so a layout lacking it reports
   * attachment_layout no matter what else is missing.
   */
  public final ConstraintLayout attachmentLayout;

  public final ImageButton backButton;

  public final ImageButton chatMoreButton;

  public final ProgressBar chatProgress;

  public final TextView errorMessage;

  public final TextView header;

  public final RecyclerView imageRecycler;

  /**
   * Looked up under id input; the separate input_separator view is checked in bind but not kept.
   */
  public final MessageInput input;

  public final MessagesList messagesList;

  /**
   * Bound from id online.
   */
  public final TextView onlineView;

  public final CircleImageView profileImage;

  public final CardView supportChatLink;

  public final TextView supportLink;

  public final LinearLayout typingLayout;

  public final TextView placeholder;

  public final ProgressBar loadingView;

  public final FrameLayout contentView;

  public final RecyclerView attachmentsList;

  public final ScrollView scrollView2;

  /**
   * A LinearLayout bound from id appBarLayout; it is the last id checked, so it is reported only
   * when every other view exists.
   */
  public final LinearLayout appBarLayout;

  /**
   * Arguments are positional, and many share a type: five TextViews, two ProgressBars, two
   * RecyclerViews, two ImageButtons and two LinearLayouts. Swapping two of the same type compiles
   * but wires the wrong view to a field.
   */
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
      LinearLayout typingLayout,
      TextView placeholder,
      ProgressBar loadingView,
      FrameLayout contentView,
      RecyclerView attachmentsList,
      ScrollView scrollView2,
      LinearLayout appBarLayout) {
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
    this.placeholder = placeholder;
    this.loadingView = loadingView;
    this.contentView = contentView;
    this.attachmentsList = attachmentsList;
    this.scrollView2 = scrollView2;
    this.appBarLayout = appBarLayout;
  }

  public static FragmentChatDetailsBinding bind(View view) {
    // Before each lookup id is reassigned, so when a lookup returns null and breaks out, id names
    // that view. With back_button missing, for example, the message carries the resource name of
    // back_button.
    var id = R.id.attachment_layout;
    missingId: {
    var attachmentLayout = (ConstraintLayout) ViewFinder.findChild(view, R.id.attachment_layout);
    if (attachmentLayout == null) {
      break missingId;
    }

    id = R.id.back_button;
    var backButton = (ImageButton) ViewFinder.findChild(view, R.id.back_button);
    if (backButton == null) {
      break missingId;
    }

    id = R.id.chat_details_header;
    // The cast is applied to the lookup result before the null test, so a view of another type
    // here throws ClassCastException rather than the missing-view exception.
    if (((ConstraintLayout) ViewFinder.findChild(view, R.id.chat_details_header)) == null) {
      break missingId;
    }

    // This cast runs after only three lookups, so a root that is not a RelativeLayout throws
    // ClassCastException even if later views are also missing.
    var rootView = ((RelativeLayout) view);

    id = R.id.chat_more;
    var chatMoreButton = (ImageButton) ViewFinder.findChild(view, R.id.chat_more);
    if (chatMoreButton == null) {
      break missingId;
    }

    id = R.id.chat_progress;
    var chatProgress = (ProgressBar) ViewFinder.findChild(view, R.id.chat_progress);
    if (chatProgress == null) {
      break missingId;
    }

    id = R.id.error_message;
    var errorMessage = (TextView) ViewFinder.findChild(view, R.id.error_message);
    if (errorMessage == null) {
      break missingId;
    }

    id = R.id.header;
    var header = (TextView) ViewFinder.findChild(view, R.id.header);
    if (header == null) {
      break missingId;
    }

    id = R.id.image_recycler;
    var imageRecycler = (RecyclerView) ViewFinder.findChild(view, R.id.image_recycler);
    if (imageRecycler == null) {
      break missingId;
    }

    id = R.id.input;
    var input = (MessageInput) ViewFinder.findChild(view, R.id.input);
    if (input == null) {
      break missingId;
    }

    id = R.id.input_separator;
    // No cast here: input_separator may be any View type, and only its presence matters.
    if (ViewFinder.findChild(view, R.id.input_separator) == null) {
      break missingId;
    }

    id = R.id.messagesList;
    var messagesList = (MessagesList) ViewFinder.findChild(view, R.id.messagesList);
    if (messagesList == null) {
      break missingId;
    }

    id = R.id.online;
    var onlineView = (TextView) ViewFinder.findChild(view, R.id.online);
    if (onlineView == null) {
      break missingId;
    }

    id = R.id.profile_image;
    var profileImage = (CircleImageView) ViewFinder.findChild(view, R.id.profile_image);
    if (profileImage == null) {
      break missingId;
    }

    id = R.id.supportChatLink;
    var supportChatLink = (CardView) ViewFinder.findChild(view, R.id.supportChatLink);
    if (supportChatLink == null) {
      break missingId;
    }

    id = R.id.support_link;
    var supportLink = (TextView) ViewFinder.findChild(view, R.id.support_link);
    if (supportLink == null) {
      break missingId;
    }

    id = R.id.typing_layout;
    var typingLayout = (LinearLayout) ViewFinder.findChild(view, R.id.typing_layout);
    if (typingLayout == null) {
      break missingId;
    }

    id = R.id.placeholder;
    var placeholder = (TextView) ViewFinder.findChild(view, R.id.placeholder);
    if (placeholder == null) {
      break missingId;
    }

    id = R.id.loadingView;
    var loadingView = (ProgressBar) ViewFinder.findChild(view, R.id.loadingView);
    if (loadingView == null) {
      break missingId;
    }

    id = R.id.contentView;
    var contentView = (FrameLayout) ViewFinder.findChild(view, R.id.contentView);
    if (contentView == null) {
      break missingId;
    }

    id = R.id.attachmentsList;
    var attachmentsList = (RecyclerView) ViewFinder.findChild(view, R.id.attachmentsList);
    if (attachmentsList == null) {
      break missingId;
    }

    id = R.id.scrollView2;
    var scrollView2 = (ScrollView) ViewFinder.findChild(view, R.id.scrollView2);
    if (scrollView2 == null) {
      break missingId;
    }

    id = R.id.appBarLayout;
    var appBarLayout = (LinearLayout) ViewFinder.findChild(view, R.id.appBarLayout);
    if (appBarLayout == null) {
      break missingId;
    }

    // Reached only when all twenty-two lookups succeeded, so every argument passed is non-null.
    return new FragmentChatDetailsBinding(attachmentLayout, backButton, chatMoreButton, chatProgress, errorMessage, header, imageRecycler, input, messagesList, onlineView, profileImage, supportChatLink, supportLink, typingLayout,
        placeholder, loadingView, contentView, attachmentsList, scrollView2, appBarLayout);
    }
    // getResourceName turns the integer in id into its resource name, so the message identifies
    // the layout entry rather than a bare number.
    var missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentChatDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatDetailsBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and attaches manually afterwards, so bind
    // sees the freshly inflated root whether or not it was added.
    View view = inflater.inflate(R.layout.fragment_chat_details, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  
}
