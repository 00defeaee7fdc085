package ui;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caltetix.android.activities.ZoomedImageActivity;
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity;
import com.caltetix.android.ui.video.VideoActivity;

import player.PlaybackPlayer;

import uz.uzum.app.R;

import ui.k0_2;
import address.suggestion.AddressSuggestionBottomFragment;
import auth2.AuthFragment;
import app.auth2.AuthViewModel;
import cart.CartFragment;
import app.chat.details.ChatDetailsFragment;
import chat.ChatMenuClickListener;
import lanrilor.LanriLorFragment;
import closable.ClosableFragment;
import dialogs.ExpandedSheetDialogFragment;
import mainpage.recycler.ImageOfferViewHolder;
import app.navigation3.AppRouter;
import app.home.blocks.ImageOffer;
import app.sheet.ContactsSheet;
import sheet.DismissibleSheet;
import app.sheet.SheetEventListener;
import sort.SortFragment;
import stream.ui.StreamViewHolder;

/**
 * One listener serves many screens. The action picks the branch, and target must have the type
 * that branch casts to, or the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
  public final Object target;
  public final int action;
  public ClickHandler(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int i = action;
    Object obj = target;
    // obj2 is set only by the instanceof checks in cases 7 and 9. Otherwise it stays null and the
    // step is skipped.
    Object obj2 = null;
    switch (i) {
      case 0: {
        k0_2 dialog = (k0_2) obj;
        uq.j_2.i(dialog, "this$0");
        dialog.cancel();
        return;
      }
      case 1: {
        rg.d_2 delegate = (rg.d_2) obj;
        EditText editText = delegate.i;
        // With no EditText, the text is not cleared and q() is not called.
        if (editText != null) {
          Editable text = editText.getText();
          if (text != null) {
            text.clear();
          }
          delegate.q();
        }
        return;
      }
      case 2: {
        rg.t_2 toggle = (rg.t_2) obj;
        TextView textView = toggle.f;
        if (textView != null) {
          // The selection end is read before the transformation changes and restored afterwards.
          // -1, meaning no selection, is not restored.
          int selectionEnd = textView.getSelectionEnd();
          TextView textView2 = toggle.f;
          boolean hidden = false;
          if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
            hidden = true;
          }
          // Only password masking is switched off. Any other transformation, including none, is
          // replaced by masking.
          if (hidden) {
            toggle.f.setTransformationMethod(null);
          } else {
            toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (selectionEnd >= 0) {
            toggle.f.setSelection(selectionEnd);
          }
          toggle.q();
        }
        return;
      }
      case 3: {
        ChatDetailsFragment chatDetailsFragment = (ChatDetailsFragment) obj;
        ChatDetailsFragment.Companion companion = ChatDetailsFragment.Companion;
        uq.j_2.i(chatDetailsFragment, "this$0");
        ImageButton imageButton = chatDetailsFragment.getBinding().chatMore;
        uq.j_2.h(imageButton, "binding.chatMore");
        // The popup is anchored to the chatMore button.
        PopupMenu popupMenu = new PopupMenu(chatDetailsFragment.A0(), imageButton);
        popupMenu.inflate(R.menu.shop_popup);
        popupMenu.setOnMenuItemClickListener(new ChatMenuClickListener(chatDetailsFragment));
        popupMenu.show();
        return;
      }
      case 4: {
        ZoomedImageActivity zoomedImageActivity = (ZoomedImageActivity) obj;
        int ignored = ZoomedImageActivity.DEFAULT_CODE;
        uq.j_2.i(zoomedImageActivity, "this$0");
        zoomedImageActivity.onBackPressed();
        return;
      }
      case 5: {
        AuthFragment authFragment = (AuthFragment) obj;
        AuthFragment.Companion companion = AuthFragment.Companion;
        uq.j_2.i(authFragment, "this$0");
        AuthViewModel viewModel = authFragment.getViewModel();
        String name = authFragment.L0();
        viewModel.getClass();
        // The event is tracked before the sheet is shown. The sheet's first flag comes from
        // contactCheck.
        AuthViewModel.trackEvent(name);
        ContactsSheet.Companion sheetCompanion = ContactsSheet.Companion;
        boolean invoke = authFragment.getViewModel().contactCheck.invoke();
        sheetCompanion.getClass();
        ContactsSheet.Companion.newInstance(invoke, false).O0(authFragment.O(), "ContactsBottomSheet");
        return;
      }
      case 6: {
        LeaveFeedbackActivity leaveFeedbackActivity = (LeaveFeedbackActivity) obj;
        int ignored = LeaveFeedbackActivity.DEFAULT_CODE;
        uq.j_2.i(leaveFeedbackActivity, "this$0");
        leaveFeedbackActivity.goBack();
        return;
      }
      case 7: {
        ExpandedSheetDialogFragment sheetFragment = (ExpandedSheetDialogFragment) obj;
        ExpandedSheetDialogFragment.Companion companion = ExpandedSheetDialogFragment.Companion;
        uq.j_2.i(sheetFragment, "this$0");
        // Only a BottomSheetDialog that has a design_bottom_sheet view is expanded. Any other
        // dialog is ignored.
        Dialog dialog = sheetFragment.L0;
        if (dialog instanceof BottomSheetDialog) {
          obj2 = dialog;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj2;
        if (bottomSheetDialog != null) {
          FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
          if (frameLayout != null) {
            // 3 expands the bottom sheet
            BottomSheetBehavior.x(frameLayout).D(3);
            return;
          }
          return;
        }
        return;
      }
      case 8: {
        VideoActivity videoActivity = (VideoActivity) obj;
        int ignored = VideoActivity.DEFAULT_CODE;
        uq.j_2.i(videoActivity, "this$0");
        PlaybackPlayer player = videoActivity.getPlayer();
        if (player != null) {
          // The field is cleared after release(), so a repeated click before the activity is gone
          // skips release() instead of repeating it.
          player.release();
          videoActivity.setPlayer(null);
        }
        videoActivity.finish();
        return;
      }
      case 9: {
        DismissibleSheet sheet = (DismissibleSheet) obj;
        DismissibleSheet.Companion companion = DismissibleSheet.Companion;
        uq.j_2.i(sheet, "this$0");
        // The parent is told only if it implements SheetEventListener. P0 runs either way.
        Fragment parent = sheet.B0();
        if (parent instanceof SheetEventListener) {
          obj2 = parent;
        }
        SheetEventListener sheetEventListener = (SheetEventListener) obj2;
        if (sheetEventListener != null) {
          sheetEventListener.onDismissed();
        }
        sheet.P0();
        return;
      }
      case 10: {
        AddressSuggestionBottomFragment addressSuggestionBottomFragment = (AddressSuggestionBottomFragment) obj;
        AddressSuggestionBottomFragment.Companion companion = AddressSuggestionBottomFragment.Companion;
        uq.j_2.i(addressSuggestionBottomFragment, "this$0");
        addressSuggestionBottomFragment.P0();
        return;
      }
      case 11: {
        ClosableFragment closableFragment = (ClosableFragment) obj;
        ClosableFragment.Companion companion = ClosableFragment.Companion;
        uq.j_2.i(closableFragment, "this$0");
        ((AppRouter) closableFragment.router.getValue()).backToRoot();
        return;
      }
      case 12: {
        SortFragment sortFragment = (SortFragment) obj;
        SortFragment.Companion companion = SortFragment.Companion;
        uq.j_2.i(sortFragment, "this$0");
        // The default sort is selected inside SelectDefaultSortCoroutine, not on this click.
        at.d_2.Z(he.a_2.V(sortFragment), null, null, new SortFragment.SelectDefaultSortCoroutine(sortFragment, null), 3);
        return;
      }
      case 13: {
        ImageOfferViewHolder imageOfferViewHolder = (ImageOfferViewHolder) obj;
        int ignored = ImageOfferViewHolder.DEFAULT_CODE;
        uq.j_2.i(imageOfferViewHolder, "this$0");
        ImageOffer model = imageOfferViewHolder.model;
        // A click before model is set never returns normally; it ends in an exception.
        if (model != null) {
          imageOfferViewHolder.openLink.invoke(model.link);
          return;
        } else {
          uq.j_2.q("model");
          throw null;
        }
      }
      case 14: {
        StreamViewHolder streamViewHolder = (StreamViewHolder) obj;
        int ignored = StreamViewHolder.DEFAULT_CODE;
        uq.j_2.i(streamViewHolder, "this$0");
        Object item = streamViewHolder.item;
        // A null item is ignored, unlike case 13, where a missing model throws.
        if (item != null) {
          streamViewHolder.onClick.invoke(item);
          return;
        }
        return;
      }
      case 15: {
        LanriLorFragment lanriLorFragment = (LanriLorFragment) obj;
        LanriLorFragment.Companion companion = LanriLorFragment.Companion;
        uq.j_2.i(lanriLorFragment, "this$0");
        ((AppRouter) lanriLorFragment.router.getValue()).backToRoot();
        return;
      }
      default: {
        // Every action outside 0–15 lands here and expects a CartFragment.
        CartFragment cartFragment = (CartFragment) obj;
        CartFragment.Companion companion = CartFragment.Companion;
        uq.j_2.i(cartFragment, "this$0");
        cartFragment.getViewModel().setState(false);
        return;
      }
    }
  }
}
