/*
 * Routes clicks for many screens through one listener. The action code given to the constructor
 * picks a case, and the target is cast to the type that case expects. Most cases close, go back or
 * dismiss the target. Others open a popup menu or sheet, expand a bottom sheet, release a player,
 * start a coroutine, pass a model's link or an item to a callback, or leave cart selection mode.
 * Codes with no case of their own, such as 1 and 2, fall through to the cart case.
 */
package ui;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.caltetix.android.activities.ZoomedImageActivity;
import com.caltetix.android.ui.leavefeedback.LeaveFeedbackActivity;
import com.caltetix.android.ui.video.VideoActivity;

import player.PlaybackPlayer;

import uz.uzum.app.R;

import address.suggestion.AddressSuggestionBottomFragment;
import auth2.AuthFragment;
import app.auth2.AuthViewModel;
import app.cart.CartFragment;
import app.chat.details.ChatDetailsFragment;
import lanrilor.LanriLorFragment;
import app.base2.BaseFragment;
import mainpage.recycler.ImageOfferViewHolder;
import app.navigation3.AppRouter;
import app.home.blocks.ImageOffer;
import app.sheet.ContactsSheet;
import sheets.NotifyingSheet;
import app.sheet.SheetEventListener;
import app.sort.ui.SelectDefaultSortCoroutine;
import app.sort.ui.SortFragment;
import stream.ui.StreamViewHolder;
import app.streams.model.StreamItem;

public final class ClickHandler implements View.OnClickListener {
  /**
   * The receiver of the click; its runtime type must match what the chosen action casts it to.
   */
  public final Object target;
  public final int action;
  /**
   * Pairing an action with a target of another type passes construction but makes the cast in
   * onClick throw ClassCastException on the first click.
   */
  public ClickHandler(int action, Object target) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int i = action;
    Object obj = target;
    // Stays null unless an instanceof check assigns it, so the casts in the bottom sheet and
    // dismiss cases yield null for any other type instead of throwing.
    Object obj2 = null;
    switch (i) {
      case 0: {
        // Action 0 cancels the target Dialog.
        Dialog dialog = (Dialog) obj;
        uq.j_2.i(dialog, "this$0");
        dialog.cancel();
        return;
      }
      case 3: {
        ChatDetailsFragment chatDetailsFragment = (ChatDetailsFragment) obj;
        ChatDetailsFragment.Factory companion = ChatDetailsFragment.Factory;
        uq.j_2.i(chatDetailsFragment, "this$0");
        ImageButton imageButton = (ImageButton) chatDetailsFragment.requireView().findViewById(R.id.chat_more);
        uq.j_2.h(imageButton, "binding.chatMore");
        // The popup is anchored to the chatMore button. The chat screen as written here
        // (ChatDetailsFragment) has no actions of its own for the menu's items.
        PopupMenu popupMenu = new PopupMenu(chatDetailsFragment.requireContext(), imageButton);
        popupMenu.inflate(R.menu.shop_popup);
        popupMenu.show();
        return;
      }
      case 4: {
        ZoomedImageActivity zoomedImageActivity = (ZoomedImageActivity) obj;
        int ignored = ZoomedImageActivity.NO_POSITION;
        uq.j_2.i(zoomedImageActivity, "this$0");
        // Action 4 behaves like a press of the back button.
        zoomedImageActivity.onBackPressed();
        return;
      }
      case 5: {
        AuthFragment authFragment = (AuthFragment) obj;
        AuthFragment.Companion companion = AuthFragment.Companion;
        uq.j_2.i(authFragment, "this$0");
        AuthViewModel viewModel = authFragment.getViewModel();
        String name = com.telsatro.keanalytics.ext.GetAnalyticsScreenResolutionKt.getAnalyticsScreenResolution(authFragment.requireContext());
        viewModel.getClass();
        // The screen size is stored before the sheet is shown. The sheet's first flag is the
        // login state.
        AuthViewModel.setScreenSize(name);
        ContactsSheet.Companion sheetCompanion = ContactsSheet.Companion;
        boolean invoke = authFragment.getViewModel().isLoggedIn().invoke();
        sheetCompanion.getClass();
        // The sheet is added to this fragment's child fragment manager under the tag
        // ContactsBottomSheet, so it belongs to the auth fragment rather than the activity.
        ContactsSheet.Companion.newInstance(invoke, false).show(authFragment.getChildFragmentManager(), "ContactsBottomSheet");
        return;
      }
      case 6: {
        LeaveFeedbackActivity leaveFeedbackActivity = (LeaveFeedbackActivity) obj;
        int ignored = LeaveFeedbackActivity.defaultIndex;
        uq.j_2.i(leaveFeedbackActivity, "this$0");
        // Action 6 leaves the feedback screen through the activity's own goBack.
        leaveFeedbackActivity.goBack();
        return;
      }
      case 7: {
        DialogFragment sheetFragment = (DialogFragment) obj;
        uq.j_2.i(sheetFragment, "this$0");
        Dialog dialog = sheetFragment.getDialog();
        // Only a BottomSheetDialog is expanded. Any other dialog type, no dialog at all, or a
        // missing design_bottom_sheet view leaves the click with no effect.
        if (dialog instanceof BottomSheetDialog) {
          obj2 = dialog;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj2;
        if (bottomSheetDialog != null) {
          FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
          if (frameLayout != null) {
            // 3 expands the bottom sheet
            BottomSheetBehavior.from(frameLayout).setState(3);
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
        // finish runs whether or not a player was held.
        videoActivity.finish();
        return;
      }
      case 9: {
        NotifyingSheet sheet = (NotifyingSheet) obj;
        uq.j_2.i(sheet, "this$0");
        // The parent is told only if it implements SheetEventListener. dismiss runs either way.
        Fragment parent = sheet.getParentFragment();
        if (parent instanceof SheetEventListener) {
          obj2 = parent;
        }
        SheetEventListener sheetEventListener = (SheetEventListener) obj2;
        if (sheetEventListener != null) {
          sheetEventListener.onDismissed();
        }
        // The sheet closes after the parent, if it is notified at all, has been told.
        sheet.dismiss();
        return;
      }
      case 10: {
        AddressSuggestionBottomFragment addressSuggestionBottomFragment = (AddressSuggestionBottomFragment) obj;
        AddressSuggestionBottomFragment.Companion companion = AddressSuggestionBottomFragment.Companion;
        uq.j_2.i(addressSuggestionBottomFragment, "this$0");
        // Action 10 only dismisses the sheet.
        addressSuggestionBottomFragment.dismiss();
        return;
      }
      case 11: {
        BaseFragment closableFragment = (BaseFragment) obj;
        uq.j_2.i(closableFragment, "this$0");
        // The router of the activity's Koin scope, the one the screens resolve as theirs.
        closableFragment.getNavigationActivity().getRouter().backToRoot();
        return;
      }
      case 12: {
        SortFragment sortFragment = (SortFragment) obj;
        uq.j_2.i(sortFragment, "this$0");
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if that
        // lifecycle is destroyed before it finishes.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(sortFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SelectDefaultSortCoroutine(sortFragment).invoke(continuation));
        return;
      }
      case 13: {
        ImageOfferViewHolder imageOfferViewHolder = (ImageOfferViewHolder) obj;
        int ignored = ImageOfferViewHolder.DEFAULT_INDEX;
        uq.j_2.i(imageOfferViewHolder, "this$0");
        ImageOffer model = imageOfferViewHolder.model;
        // The model must be set before the first click. Without it, the handler ends in a throw
        // instead of opening a link.
        if (model != null) {
          imageOfferViewHolder.getOpenLink().invoke(model.getLink());
          return;
        } else {
          uq.j_2.q("model");
          throw null;
        }
      }
      case 14: {
        StreamViewHolder streamViewHolder = (StreamViewHolder) obj;
        int ignored = StreamViewHolder.VIEW_TYPE;
        uq.j_2.i(streamViewHolder, "this$0");
        StreamItem item = streamViewHolder.getItem();
        // If the holder has no item yet, the click does nothing.
        if (item != null) {
          streamViewHolder.getOnClick().invoke(item);
          return;
        }
        return;
      }
      case 15: {
        LanriLorFragment lanriLorFragment = (LanriLorFragment) obj;
        uq.j_2.i(lanriLorFragment, "this$0");
        // The router of the screen's Koin scope, the one its own close button reaches.
        ((AppRouter) org.koin.java.KoinJavaComponent.getKoin().getScope(lanriLorFragment.getScopeId()).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRouter.class), null, null)).backToRoot();
        return;
      }
      default: {
        // Reached by every action code that no earlier case matches.
        CartFragment cartFragment = (CartFragment) obj;
        CartFragment.Companion companion = CartFragment.Companion;
        uq.j_2.i(cartFragment, "this$0");
        // Passing false turns the cart's selection mode off.
        cartFragment.getViewModel().setSelectionMode(false);
        return;
      }
    }
  }
}
