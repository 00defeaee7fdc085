/*
 * Dispatches a single View click to a behaviour picked by the integer action, acting on target,
 * which holds the screen, adapter, holder or lambda that behaviour needs. Most branches are one or
 * two calls: closing a router, dismissing a sheet or dialog, invoking a stored callback or
 * submitting a form. The largest branch applies the filters screen. It works out what changed
 * between the pending and applied filter state and reports that to analytics. It then copies
 * pending state into applied state, notifies a FilterUpdateListener and closes the screen. No
 * state is shared between branches; the two final fields are set once in the constructor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import mainpage.recycler.ListWithTitleViewHolder;

import a5.MapUtils;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import category.CategoryAndSelection;
import category.CategoryTreeNode;
import category.SelectedCategory;
import selector.CategorySelector;


import com.telsatro.keanalytics.data_classes.EventTypes;
import com.telsatro.keanalytics.data_classes.CheckoutWidgetName;
import com.caltetix.android.activities.ProductReviewActivity;


import sheets.NotifyingSheet;
import app.sheet.DismissListener;
import app.sheet.SheetEventListener;
import app.sheet.ShopDetailsBottomSheet;

import app.chat.details.ChatDetailsFragment;

import app.cards.CabinetOrdersAdapter;

import app.util2.ScopeExtensions;

import kotlin.collections.CollectionsKt;
import hq.CollectionFilters;
import hq.CollectionUtils;
import hq.EmptyList;

import app.sort.ui.SortFragment;


import app.filter.FiltersSharedRepository;

import app.payment.webview.CydatoLimitWebViewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import tracking.FiltersOpenedTracker;

import lt.StringUtils;

import app.navigation2.NavigatorProvider;

import ui.keyboard.KeyboardUtilsKtKt;

import app.navigation3.AppRouter;

import selection.Selection;

import app.navigation4.FragmentScreen;

import app.search.input.Sort;

import ru.mivevik.data.models.order.UserInfoResponsePayload;
import ru.mivevik.feature.filter.filters.analytics.data.FiltersAppliedProperties;

import faq.FaqScreenFactory;

import app.home.blocks.CarouselOffer;

import auth2.AuthFragment;

import app.profile.ProfileFragment;
import app.profile.SubmitUserInfoCoroutineKt;

import app.sort.FilterGroup;
import app.sort.PageParams;
import app.sort.SortType;

import kotlin.jvm.functions.Function0;

import app.filter2.Filter;
import app.filter2.RangedFilter;

import checkout.CheckoutFragment;
import checkout.CheckoutViewModel;
import app.checkout3.ShowNotApprovedProgress;

import app.model3.Intrinsics;
import kotlin.jvm.internal.Reflection;

import filters.ui.FilterUpdateListener;
import filters.ui.FiltersFragment;
import filters.ui.FiltersViewModel;

import app.ui.webview.WebViewFragment;


import data.payment.PaymentMethod;

/**
 * One click handler shared by many screens. `action` picks the branch, and `target` must be of the
 * type that branch casts to, or the click throws ClassCastException. Any action outside 1 to 15,
 * and 11, falls to the WebViewFragment branch. Each checkNotNullParameter call throws at once on a
 * null target.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Action comes first and target second. Nothing is checked here, so a target whose type does
     * not match the action only fails when the view is clicked.
     */
    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                ChatDetailsFragment chatDetailsFragment = (ChatDetailsFragment) this.target;
                ChatDetailsFragment.Factory factory = ChatDetailsFragment.Factory;
                Intrinsics.checkNotNullParameter(chatDetailsFragment, "this$0");
                // Leaves the chat details screen through the router of the activity that hosts the
                // fragment.
                chatDetailsFragment.getNavigationActivity().getRouter().exit();
                return;
            case 2:
                ProductReviewActivity productReviewActivity = (ProductReviewActivity) this.target;
                Intrinsics.checkNotNullParameter(productReviewActivity, "this$0");
                productReviewActivity.onBackPressed();
                return;
            case 3:
                CabinetOrdersAdapter cabinetOrdersAdapter = (CabinetOrdersAdapter) this.target;
                Intrinsics.checkNotNullParameter(cabinetOrdersAdapter, "this$0");
                cabinetOrdersAdapter.getOnRetry().invoke();
                return;
            case 4:
                AuthFragment authFragment = (AuthFragment) this.target;
                AuthFragment.Companion companion = AuthFragment.Companion;
                Intrinsics.checkNotNullParameter(authFragment, "this$0");
                // The FAQ screen is built with the hosting activity's scope id, which is checked
                // non-null before the screen is forwarded to.
                AppRouter appRouter = authFragment.getRouter();
                String scopeId = authFragment.getNavigationActivity().getScopeId();
                Intrinsics.checkNotNullExpressionValue(scopeId, "rootBaseActivity.scopeId");
                appRouter.forward(new FragmentScreen("faq_section", new FaqScreenFactory(scopeId)), true);
                return;
            case 5:
                final CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                CheckoutFragment.Companion companion2 = CheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // The pay button is disabled before its progress indicator is shown, so further
                // taps produce no clicks. Nothing in this branch enables it again.
                final Button button = checkoutFragment.getBinding().payByCydato;
                button.setEnabled(false);
                DrawableButtonExtensionsKt.showProgress(button, new ShowNotApprovedProgress(checkoutFragment));
                // The view model records UZUM_CYDATO as the payment type before onPayClick runs
                // with the same method, so both see one choice.
                CheckoutViewModel viewModel = checkoutFragment.getViewModel();
                viewModel.choosePaymentType(PaymentMethod.UZUM_CYDATO);
                // The click is logged before onPayClick runs, as the other pay buttons log theirs.
                checkoutFragment.getAnalyticsViewModel().getLogger().logCheckoutClickEvent(EventTypes.BUTTON_CLICKED, CheckoutWidgetName.BEGIN_PAYMENT_PAYMART, null);
                checkoutFragment.onPayClick(PaymentMethod.UZUM_CYDATO);
                return;
            case 6:
                DialogFragment citySelectBottomSheet = (DialogFragment) this.target;
                Intrinsics.checkNotNullParameter(citySelectBottomSheet, "this$0");
                citySelectBottomSheet.dismiss();
                return;
            case 7:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion4 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // If the extracted value is blank and the stored payload or its phone is null, str
                // ends up null and nothing is submitted.
                String str = profileFragment.getExtractedValue();
                // A blank value falls back to the one already stored for the user
                if (StringUtils.isBlank(str)) {
                    UserInfoResponsePayload savedInfo = profileFragment.getUserInfo().getPayload();
                    str = savedInfo != null ? savedInfo.getPhone() : null;
                }
                if (str != null) {
                    EditText firstNameEditText = profileFragment.getBinding().nameInputLayout.getEditText();
                    EditText lastNameEditText = profileFragment.getBinding().surnameInputLayout.getEditText();
                    EditText middleNameEditText = profileFragment.getBinding().patronymicInputLayout.getEditText();
                    // An amount of 0 is sent as null, so 0 means none: 0 gives null and 1500 gives
                    // 1500L. The first and seventh payload fields are always null from this
                    // screen.
                    long selectedAmount = profileFragment.getSelectedAmount();
                    UserInfoResponsePayload userInfoResponsePayload = new UserInfoResponsePayload(null, String.valueOf(firstNameEditText != null ? firstNameEditText.getText() : null), String.valueOf(lastNameEditText != null ? lastNameEditText.getText() : null), String.valueOf(middleNameEditText != null ? middleNameEditText.getText() : null), str, profileFragment.getSelectedValue(), null, selectedAmount == 0L ? null : Long.valueOf(selectedAmount));
                    SubmitUserInfoCoroutineKt.submitUserInfo(profileFragment, userInfoResponsePayload);
                    return;
                }
                return;
            case 8:
                NotifyingSheet baseSheetFragment = (NotifyingSheet) this.target;
                Intrinsics.checkNotNullParameter(baseSheetFragment, "this$0");
                // getParentFragment may return null; the instanceof test yields false for null, so
                // a sheet with no parent is just dismissed.
                Fragment parentFragment = baseSheetFragment.getParentFragment();
                // Only a parent that implements SheetEventListener is told the sheet closed. It is
                // told before dismiss() runs.
                SheetEventListener sheetEventListener = parentFragment instanceof SheetEventListener ? (SheetEventListener) parentFragment : null;
                if (sheetEventListener != null) {
                    sheetEventListener.onDismissed();
                }
                baseSheetFragment.dismiss();
                return;
            case 9:
                final ShopDetailsBottomSheet shopDetailsBottomSheet = (ShopDetailsBottomSheet) this.target;
                final int i2 = ShopDetailsBottomSheet.$stable;
                Intrinsics.checkNotNullParameter(shopDetailsBottomSheet, "this$0");
                // With no callbacks set the click does nothing. This branch never dismisses the
                // sheet itself.
                DismissListener dismissListener = shopDetailsBottomSheet.getCallbacks();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                    return;
                }
                return;
            case 10:
                FiltersFragment filtersFragment = (FiltersFragment) this.target;
                Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
                // Whatever field holds focus gives it up, and the root view takes focus before the
                // keyboard is hidden, so no input field stays focused.
                View findFocus = filtersFragment.requireView().findFocus();
                if (findFocus != null) {
                    findFocus.clearFocus();
                }
                filtersFragment.requireView().requestFocus();
                KeyboardUtilsKtKt.hideKeyboard(filtersFragment, filtersFragment.requireView());
                FiltersViewModel filtersViewModel = filtersFragment.getViewModel();
                // The repository's getFiltersStore and secondary provider hold the pending choices
                // on this screen. getSelectedFiltersStore and getSelectedFilters hold the applied
                // ones, as the copy further down shows.
                FiltersSharedRepository repository = filtersViewModel.getFiltersInteractor();
                Iterable preselectedValues = repository.getFiltersStore().getItems();
                CategorySelector pendingCategories = repository.getSecondaryProvider();
                CategoryTreeNode pendingCategory = pendingCategories.getSelectedCategory();
                Long pendingCategoryId = pendingCategory != null ? Long.valueOf(pendingCategory.getId()) : null;
                FilterGroup pendingFilterData = repository.getFiltersStore().getCursor();
                List filters;
                // A missing cursor or a null item list becomes an empty list, so the loops over
                // filters below run zero times and the per-filter maps stay empty.
                if (pendingFilterData == null || (filters = pendingFilterData.getItems()) == null) {
                    filters = EmptyList.INSTANCE;
                }
                Selection appliedFilters = repository.getSelectedFiltersStore();
                LinkedHashSet alreadySelectedValues = appliedFilters.getItems();
                CategoryTreeNode currentCategory = repository.getSelectedFilters();
                Long currentCategoryId = currentCategory != null ? Long.valueOf(currentCategory.getId()) : null;
                Selection pendingFilters = repository.getFiltersStore();
                SortType pendingSort = pendingFilters.getPivot();
                FilterGroup filterData = repository.getFiltersStore().getCursor();
                String title = filterData != null ? filterData.getTitle() : null;
                FiltersOpenedTracker analytics = filtersViewModel.getFiltersOpenedTracker();
                // Newly chosen non-range values, grouped by the filter they belong to
                ArrayList newValues = new ArrayList();
                // Keeps non-range values chosen on this screen but not yet applied. With pending
                // {A, B, R} where R is a range value and applied {A}, only B is kept.
                for (Object value : preselectedValues) {
                    if (!(value instanceof RangedFilter.RangedValue) && !alreadySelectedValues.contains(value)) {
                        newValues.add(value);
                    }
                }
                // Groups the new values by filter id in first-seen order. Every non-range pending
                // value is cast to Filter.FilterValue here.
                LinkedHashMap valuesByFilterId = new LinkedHashMap();
                for (Object value : newValues) {
                    Long filterId = ((Filter.FilterValue) value).getFilterId();
                    Object group = valuesByFilterId.get(filterId);
                    if (group == null) {
                        ArrayList newGroup = new ArrayList();
                        valuesByFilterId.put(filterId, newGroup);
                        group = newGroup;
                    }
                    ((List) group).add(value);
                }
                Iterable filterList = (Iterable) filters;
                ArrayList plainFilters = new ArrayList();
                for (Object filter : filterList) {
                    if (!(filter instanceof RangedFilter)) {
                        plainFilters.add(filter);
                    }
                }
                // Only non-range filters present on the current page get a key. A new value whose
                // filter is not on the page is left out of the event.
                ArrayList plainFilterIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(plainFilters));
                for (Filter filter : (ArrayList<Filter>) plainFilters) {
                    plainFilterIds.add(Long.valueOf(filter.getId()));
                }
                int selectedCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(plainFilterIds));
                // The map is sized from the id count but never below 16 entries of capacity.
                Map selectedValueIds = new LinkedHashMap(selectedCapacity < 16 ? 16 : selectedCapacity);
                for (Object id : plainFilterIds) {
                    List group = (List) valuesByFilterId.getOrDefault(((Number) id).longValue(), null);
                    ArrayList groupIds;
                    if (group != null) {
                        groupIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(group));
                        for (Filter.FilterValue value : (Iterable<Filter.FilterValue>) group) {
                            groupIds.add(Long.valueOf(value.getValueId()));
                        }
                    } else {
                        groupIds = null;
                    }
                    // Each page filter id maps to the ids of its newly chosen values, or to null
                    // when none were chosen. Filters 5 and 7 with new values {5: [11]} give {5:
                    // [11], 7: null}.
                    selectedValueIds.put(id, groupIds);
                }
                // Range values that are new or whose bounds differ from the applied ones
                List rangeValues = CollectionFilters.filterIsInstance(RangedFilter.RangedValue.class, preselectedValues);
                ArrayList changedRangeValues = new ArrayList();
                for (Object item : rangeValues) {
                    RangedFilter.RangedValue rangeValue = (RangedFilter.RangedValue) item;
                    boolean changed;
                    // A range value absent from the applied set always counts as changed. One
                    // found there is compared by min and max with the first applied range value
                    // for the same filter id, and counts as changed if no such value exists.
                    if (alreadySelectedValues.contains(rangeValue)) {
                        ArrayList selectedRangeValues = new ArrayList();
                        for (Object selected : alreadySelectedValues) {
                            if (selected instanceof RangedFilter.RangedValue) {
                                selectedRangeValues.add(selected);
                            }
                        }
                        RangedFilter.RangedValue previous = null;
                        Iterator iterator = selectedRangeValues.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((RangedFilter.RangedValue) next).getFilterId() == rangeValue.getFilterId()) {
                                previous = (RangedFilter.RangedValue) next;
                                break;
                            }
                        }
                        changed = previous == null || !Intrinsics.areEqual(rangeValue.getMin(), previous.getMin()) || !Intrinsics.areEqual(rangeValue.getMax(), previous.getMax());
                    } else {
                        changed = true;
                    }
                    if (changed) {
                        changedRangeValues.add(rangeValue);
                    }
                }
                int rangeCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(changedRangeValues));
                Map changedRangeByFilterId = new LinkedHashMap(rangeCapacity < 16 ? 16 : rangeCapacity);
                // If two changed range values share a filter id, the later one wins.
                for (Object item : changedRangeValues) {
                    changedRangeByFilterId.put(((Filter.FilterValue) item).getFilterId(), item);
                }
                List rangeFilters = CollectionFilters.filterIsInstance(RangedFilter.class, filterList);
                ArrayList rangeFilterIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(rangeFilters));
                for (Filter filter : (List<Filter>) rangeFilters) {
                    rangeFilterIds.add(Long.valueOf(filter.getId()));
                }
                int boundsCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(rangeFilterIds));
                Map rangeBounds = new LinkedHashMap(boundsCapacity < 16 ? 16 : boundsCapacity);
                // Every range filter on the page gets a two-element [min, max] list. It holds its
                // changed value's bounds, or [null, null] when its range did not change. Filter 9
                // changed to 100..800 and filter 12 unchanged give {9: [100, 800], 12: [null,
                // null]}.
                for (Object id : rangeFilterIds) {
                    RangedFilter.RangedValue value = (RangedFilter.RangedValue) changedRangeByFilterId.getOrDefault(((Number) id).longValue(), null);
                    rangeBounds.put(id, CollectionsKt.listOf(new Double[]{value != null ? value.getMin() : null, value != null ? value.getMax() : null}));
                }
                EventTypes eventType = EventTypes.FILTERS_APPLIED;
                boolean titleBlank = title == null || StringUtils.isBlank(title);
                // The page's parameters stand in the places the opened event reads them from.
                PageParams source = analytics.getParams();
                // The title is used only when it is non-blank and the source has preferQueryTitle
                // (selected) set. Otherwise the source's screenName (name) is used.
                String screenName = !titleBlank && source.getSelected() ? title : source.getName();
                Long shopId = source.getMinPrice();
                Long collectionId = source.getMaxPrice();
                Sort graphqlSort;
                String sort;
                // The sort is reported by the name of its GraphQL form. It is null when there is
                // no pending sort or it has no GraphQL form.
                if (pendingSort != null && (graphqlSort = pendingSort.toGraphqlSort()) != null) {
                    sort = graphqlSort.name();
                } else {
                    sort = null;
                }
                FiltersAppliedProperties properties = new FiltersAppliedProperties(currentCategoryId, shopId, collectionId, screenName, selectedValueIds, pendingCategoryId, rangeBounds, sort);
                // The event is sent before the pending state is copied into the applied state.
                // After the copy, pending and applied would match, and every diff above would come
                // out empty.
                analytics.tracker(eventType, properties);
                // Move the pending choices into the applied state
                CategoryTreeNode pendingTree = pendingCategories.currentCategory();
                // Both the pending tree and the pending selection are read before anything is
                // written to the applied selector.
                SelectedCategory categoryToApply = pendingCategories.selectedNode();
                CategorySelector appliedCategories = repository.getPrimaryProvider();
                // A pending selector without a tree or a selection leaves the applied one as it
                // was and does not clear it.
                if (pendingTree != null && categoryToApply != null) {
                    appliedCategories.setTree(new CategoryAndSelection(pendingTree, categoryToApply));
                }
                // The applied selection is cleared, then filled from the pending items, and takes
                // the pending cursor, so it ends up equal to the pending values.
                appliedFilters.clear();
                appliedFilters.replaceAll(pendingFilters.getItems());
                appliedFilters.setCursor(pendingFilters.getCursor());
                SortType sortToApply = pendingFilters.getPivot();
                // A null pending sort leaves the applied sort unchanged.
                if (sortToApply != null) {
                    appliedFilters.setPivot(sortToApply);
                }
                // Only the pending sort is reset. The pending selected values stay, because the
                // listener call below reads them.
                pendingFilters.setPivot(null);
                // The listener is looked up in the fragment's Koin scope on each click rather than
                // held by the fragment.
                FilterUpdateListener appliedListener = (FilterUpdateListener) ScopeExtensions.getKoinScope(filtersFragment).get(null, Reflection.getOrCreateKotlinClass(FilterUpdateListener.class), null);
                SortType appliedSort = filtersFragment.getViewModel().getFiltersInteractor().getSelectedFiltersStore().getPivot();
                // With no sort applied the listener gets the sort the filters screen shows.
                if (appliedSort == null) {
                    appliedSort = filtersFragment.getSelectedSort();
                }
                CategoryTreeNode appliedCategory = filtersFragment.getViewModel().getFiltersInteractor().getSelectedFilters();
                // The listener receives the applied sort, the applied category id or null, and the
                // pending items, which after the copy above equal the applied ones.
                appliedListener.updateFilters(appliedSort, appliedCategory != null ? Long.valueOf(appliedCategory.getId()) : null, filtersFragment.getViewModel().getFiltersInteractor().getFiltersStore().getItems());
                ((AppRouter) filtersFragment.getRouter()).exit();
                return;
            case 12:
                SortFragment sortBottomSheet = (SortFragment) this.target;
                Intrinsics.checkNotNullParameter(sortBottomSheet, "this$0");
                ((AppRouter) sortBottomSheet.getRouter().getValue()).exit();
                return;
            case 13:
                ListWithTitleViewHolder listWithTitleViewHolder = (ListWithTitleViewHolder) this.target;
                int i4 = ListWithTitleViewHolder.$stable;
                Intrinsics.checkNotNullParameter(listWithTitleViewHolder, "this$0");
                CarouselOffer carouselOffer = listWithTitleViewHolder.model;
                // model is a Kotlin lateinit property: clicking before it is set throws
                // UninitializedPropertyAccessException for "model" instead of opening a link.
                // Otherwise the offer's link and title go to the holder's openLink callback.
                if (carouselOffer != null) {
                    listWithTitleViewHolder.getOpenLink().invoke(carouselOffer.getLink(), carouselOffer.getTitle());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            case 14:
                CydatoLimitWebViewFragment cydatoLimitWebViewFragment = (CydatoLimitWebViewFragment) this.target;
                CydatoLimitWebViewFragment.Launcher companion8 = CydatoLimitWebViewFragment.Launcher;
                Intrinsics.checkNotNullParameter(cydatoLimitWebViewFragment, "this$0");
                // getDialog can be null, and then the click does nothing. Otherwise the dialog is
                // cancelled, not dismissed.
                Dialog dialog = cydatoLimitWebViewFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 15:
                // Here the target is a Kotlin lambda with no arguments, and the click just invokes
                // it.
                Function0 actionCallback = (Function0) this.target;
                Intrinsics.checkNotNullParameter(actionCallback, "$onClick");
                actionCallback.invoke();
                return;
            default:
                WebViewFragment webFragment = (WebViewFragment) this.target;
                WebViewFragment.Companion companion9 = WebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                ((NavigatorProvider) webFragment.requireActivity()).getRouter().exit();
                return;
        }
    }
}
