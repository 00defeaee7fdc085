package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import mainpage.recycler.ListWithTitleViewHolder;

import a5.MapUtils;

import at.CoroutineBuilders;
import at.ViewExtensions;

import br.Property;

import c20.CategoryState;

import multiplechoice.ApplyFilterCoroutine;
import multiplechoice.MultipleChoiceDetailFragment;
import multiplechoice.MultipleChoiceDetailViewModel;

import com.telsatro.keanalytics.data_classes.EventTypes;
import com.telsatro.keanalytics.data_classes.PageType;
import com.caltetix.android.activities.ProductReviewActivity;

import category.Category;

import app.sheet.BaseSheetFragment;
import app.sheet.DismissListener;
import app.sheet.SheetEventListener;
import app.sheet.ShopDetailsBottomSheet;

import app.chat.details.ChatDetailsFragment;

import app.cards.CabinetOrdersAdapter;

import app.util2.ScopeExtensions;

import hq.CollectionFilters;
import hq.CollectionUtils;
import hq.EmptyList;
import hq.ListUtils;

import app.sort.ui.SortBottomSheet;

import j$.util.Map$_EL;

import app.filter.FiltersSharedRepository;

import app.payment.webview.CydatoLimitWebViewFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k20.FiltersAnalytics;

import kotlinx.coroutines.q0_2;

import lt.StringUtils;

import app.navigation2.NavigatorProvider;

import ui.keyboard.KeyboardUtils;

import app.navigation3.AppRouter;

import selection.FilterSelection;

import app.navigation4.FragmentScreen;

import app.search.input.GraphqlSort;

import ru.mivevik.data.models.order.UserInfoResponsePayload;
import ru.mivevik.feature.filter.filters.analytics.data.FiltersAppliedProperties;

import s10.FaqScreenCreator;

import app.home.blocks.CarouselOffer;

import auth2.AuthFragment;

import app.profile.ProfileFragment;
import app.profile.SubmitUserInfoCoroutine;

import app.sort.FilterData;
import app.sort.FiltersSource;
import app.sort.SortOption;

import kotlin.jvm.functions.Function0;

import app.filter2.Filter;
import app.filter2.RangeFilter;

import checkout.CheckoutFragment;
import app.checkout3.CheckoutViewModel;
import app.checkout3.ShowNotApprovedProgress;

import app.model3.Intrinsics;
import app.model3.ReflectionFactory;

import filters.ui.FiltersAppliedListener;
import filters.ui.FiltersFragment;
import filters.ui.FiltersViewModel;

import koin.WebFragment;

import app.cityselect.CitySelectBottomSheet;

import data.payment.PaymentMethod;

/**
 * One click handler shared by many screens. `action` picks the branch, and `target` must be of the
 * type that branch casts to, or the click throws ClassCastException. Any action outside 1 to 15
 * falls to the WebFragment branch. Each checkNotNullParameter call throws at once on a null
 * target.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The action and target are paired only here, and nothing checks that they match.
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
                chatDetailsFragment.getNavigationActivity().getRouter().exit();
                return;
            case 2:
                ProductReviewActivity productReviewActivity = (ProductReviewActivity) this.target;
                Property<Object>[] propertyArr = ProductReviewActivity.PROPERTIES;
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
                AppRouter appRouter = (AppRouter) authFragment.scopeModel.getValue();
                String scopeId = authFragment.getNavigationActivity().getScopeId();
                Intrinsics.checkNotNullExpressionValue(scopeId, "rootBaseActivity.scopeId");
                appRouter.forward(new FragmentScreen("faq_section", new FaqScreenCreator(scopeId)), true);
                return;
            case 5:
                final CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                CheckoutFragment.Companion companion2 = CheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
                // The button is disabled before the progress binding and the payment selection, so
                // a disabled button ignores further taps while they run.
                final Button button = checkoutFragment.getBinding25().cydatoButton;
                button.setEnabled(false);
                ViewExtensions.bindProgress(button, new ShowNotApprovedProgress(checkoutFragment));
                checkoutFragment.selectPaymentMethod(PaymentMethod.UZUM_CYDATO);
                CheckoutViewModel viewModel = checkoutFragment.getViewModel();
                // The flag is unboxed from a Boolean, so a null value throws NullPointerException
                // before the analytics call.
                boolean booleanValue = ((Boolean) checkoutFragment.getViewModel().isCydatoAvailable.getValue()).booleanValue();
                viewModel.analytics.onCydatoSelected(PageType.CHECKOUT, booleanValue);
                return;
            case 6:
                CitySelectBottomSheet citySelectBottomSheet = (CitySelectBottomSheet) this.target;
                CitySelectBottomSheet.Companion companion3 = CitySelectBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(citySelectBottomSheet, "this$0");
                citySelectBottomSheet.P0();
                return;
            case 7:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                ProfileFragment.Companion companion4 = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                String str = profileFragment.extractedValue;
                // A blank value falls back to the one already stored for the user
                if (StringUtils.isBlank(str)) {
                    UserInfoResponsePayload savedInfo = profileFragment.userInfo.data;
                    str = savedInfo != null ? savedInfo.phone : null;
                }
                // With no phone from either source, nothing is submitted and the click does
                // nothing.
                if (str != null) {
                    EditText firstNameEditText = profileFragment.getBinding4().firstNameLayout.getEditText();
                    EditText lastNameEditText = profileFragment.getBinding4().lastNameLayout.getEditText();
                    EditText middleNameEditText = profileFragment.getBinding4().middleNameLayout.getEditText();
                    long selectedAmount = profileFragment.selectedAmount;
                    // A missing EditText becomes the text "null" through String.valueOf, not a
                    // null field. A selectedAmount of 0 is sent as null, so 0 means no amount was
                    // chosen.
                    UserInfoResponsePayload userInfoResponsePayload = new UserInfoResponsePayload(null, String.valueOf(firstNameEditText != null ? firstNameEditText.getText() : null), String.valueOf(lastNameEditText != null ? lastNameEditText.getText() : null), String.valueOf(middleNameEditText != null ? middleNameEditText.getText() : null), str, profileFragment.selectedValue, null, selectedAmount == 0L ? null : Long.valueOf(selectedAmount));
                    CoroutineBuilders.launch$default(ScopeExtensions.getLifecycleScope(profileFragment), null, null, new SubmitUserInfoCoroutine(profileFragment, userInfoResponsePayload, null), 3);
                    return;
                }
                return;
            case 8:
                BaseSheetFragment baseSheetFragment = (BaseSheetFragment) this.target;
                BaseSheetFragment.Companion companion5 = BaseSheetFragment.Companion;
                Intrinsics.checkNotNullParameter(baseSheetFragment, "this$0");
                Fragment parentFragment = baseSheetFragment.B0();
                // Only a parent that implements SheetEventListener is told the sheet closed. It is
                // told before P0() runs.
                SheetEventListener sheetEventListener = parentFragment instanceof SheetEventListener ? (SheetEventListener) parentFragment : null;
                if (sheetEventListener != null) {
                    sheetEventListener.onSheetClosed();
                }
                baseSheetFragment.P0();
                return;
            case 9:
                final ShopDetailsBottomSheet shopDetailsBottomSheet = (ShopDetailsBottomSheet) this.target;
                final int i2 = ShopDetailsBottomSheet.$stable;
                Intrinsics.checkNotNullParameter(shopDetailsBottomSheet, "this$0");
                DismissListener dismissListener = shopDetailsBottomSheet.callbacks;
                // Without callbacks set, the click does nothing.
                if (dismissListener != null) {
                    dismissListener.onCloseClick();
                    return;
                }
                return;
            case 10:
                FiltersFragment filtersFragment = (FiltersFragment) this.target;
                FiltersFragment.Companion companion6 = FiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(filtersFragment, "this$0");
                // Focus is cleared and moved to the root view before the keyboard is hidden and
                // before the pending state is read below.
                View findFocus = filtersFragment.C0().findFocus();
                if (findFocus != null) {
                    findFocus.clearFocus();
                }
                filtersFragment.getBinding().rootView.requestFocus();
                KeyboardUtils.hideKeyboard(filtersFragment, filtersFragment.C0());
                // The FILTERS_APPLIED event is built from the difference between pending and
                // applied state, so it must be sent before pending is copied into applied. After
                // the copy, no pending value would count as new.
                FiltersViewModel filtersViewModel = filtersFragment.getViewModel();
                FiltersSharedRepository repository = filtersViewModel.repository;
                Iterable preselectedValues = repository.pendingFilters.getSelectedValues();
                CategoryState pendingCategories = repository.pendingCategories;
                Category pendingCategory = pendingCategories.getCategory();
                Long pendingCategoryId = pendingCategory != null ? Long.valueOf(pendingCategory.id) : null;
                FilterData pendingFilterData = repository.pendingFilters.getFilterData();
                List filters;
                // Missing filter data gives an empty list, and every map built from it is then
                // empty.
                if (pendingFilterData == null || (filters = pendingFilterData.filters) == null) {
                    filters = EmptyList.INSTANCE;
                }
                FilterSelection appliedFilters = repository.appliedFilters;
                LinkedHashSet alreadySelectedValues = appliedFilters.getSelectedValues();
                Category currentCategory = repository.getCurrentCategory();
                Long currentCategoryId = currentCategory != null ? Long.valueOf(currentCategory.id) : null;
                FilterSelection pendingFilters = repository.pendingFilters;
                SortOption pendingSort = pendingFilters.getSort();
                FilterData filterData = repository.pendingFilters.getFilterData();
                String title = filterData != null ? filterData.title : null;
                FiltersAnalytics analytics = filtersViewModel.analytics;
                // Newly chosen non-range values, grouped by the filter they belong to
                ArrayList newValues = new ArrayList();
                // Values already applied are skipped. For example, pending {A1, A2, B1} with A1
                // applied gives [A2, B1].
                for (Object value : preselectedValues) {
                    if (!(value instanceof RangeFilter.Value) && !alreadySelectedValues.contains(value)) {
                        newValues.add(value);
                    }
                }
                LinkedHashMap valuesByFilterId = new LinkedHashMap();
                for (Object value : newValues) {
                    Long filterId = ((Filter.Value) value).getFilterId();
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
                    if (!(filter instanceof RangeFilter)) {
                        plainFilters.add(filter);
                    }
                }
                ArrayList plainFilterIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(plainFilters));
                for (Filter filter : (ArrayList<Filter>) plainFilters) {
                    plainFilterIds.add(Long.valueOf(filter.getId()));
                }
                int selectedCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(plainFilterIds));
                // The initial capacity is never below 16.
                Map selectedValueIds = new LinkedHashMap(selectedCapacity < 16 ? 16 : selectedCapacity);
                // Every non-range filter in the data gets a key, and one with no new values maps
                // to null. For example, filters 1 and 2 with new values 10 and 11 under filter 1
                // give {1: [10, 11], 2: null}. New values whose filter is not in the data are left
                // out.
                for (Object id : plainFilterIds) {
                    List group = (List) Map$_EL.getOrDefault(valuesByFilterId, ((Number) id).longValue(), null);
                    ArrayList groupIds;
                    if (group != null) {
                        groupIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(group));
                        for (Filter.Value value : (Iterable<Filter.Value>) group) {
                            groupIds.add(Long.valueOf(value.getId()));
                        }
                    } else {
                        groupIds = null;
                    }
                    selectedValueIds.put(id, groupIds);
                }
                // Range values that are new or whose bounds differ from the applied ones
                ArrayList rangeValues = CollectionFilters.filterIsInstance(RangeFilter.Value.class, preselectedValues);
                ArrayList changedRangeValues = new ArrayList();
                for (Object item : rangeValues) {
                    RangeFilter.Value rangeValue = (RangeFilter.Value) item;
                    boolean changed;
                    // A value that is already applied still counts as changed when the first
                    // applied range value with the same filterId has a different min or max. A
                    // value that is not applied always counts as changed.
                    if (alreadySelectedValues.contains(rangeValue)) {
                        ArrayList selectedRangeValues = new ArrayList();
                        for (Object selected : alreadySelectedValues) {
                            if (selected instanceof RangeFilter.Value) {
                                selectedRangeValues.add(selected);
                            }
                        }
                        RangeFilter.Value previous = null;
                        Iterator iterator = selectedRangeValues.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (((RangeFilter.Value) next).filterId == rangeValue.filterId) {
                                previous = (RangeFilter.Value) next;
                                break;
                            }
                        }
                        // areEqual treats two null bounds as equal.
                        changed = previous == null || !Intrinsics.areEqual(rangeValue.min, previous.min) || !Intrinsics.areEqual(rangeValue.max, previous.max);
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
                    changedRangeByFilterId.put(((Filter.Value) item).getFilterId(), item);
                }
                ArrayList rangeFilters = CollectionFilters.filterIsInstance(RangeFilter.class, filterList);
                ArrayList rangeFilterIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(rangeFilters));
                for (Filter filter : (ArrayList<Filter>) rangeFilters) {
                    rangeFilterIds.add(Long.valueOf(filter.getId()));
                }
                int boundsCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(rangeFilterIds));
                Map rangeBounds = new LinkedHashMap(boundsCapacity < 16 ? 16 : boundsCapacity);
                // Each range filter maps to [min, max], and a filter with no change maps to [null,
                // null]. For example, filter 5 changed to 100..500 gives {5: [100.0, 500.0]}.
                for (Object id : rangeFilterIds) {
                    RangeFilter.Value value = (RangeFilter.Value) Map$_EL.getOrDefault(changedRangeByFilterId, ((Number) id).longValue(), null);
                    rangeBounds.put(id, CoroutineBuilders.listOf(new Double[]{value != null ? value.min : null, value != null ? value.max : null}));
                }
                EventTypes eventType = EventTypes.FILTERS_APPLIED;
                boolean titleBlank = title == null || StringUtils.isBlank(title);
                FiltersSource source = analytics.source;
                // The title is used only when it is non-blank and the source has preferQueryTitle
                // set. Otherwise the source's screenName is used.
                String screenName = !titleBlank && source.preferQueryTitle ? title : source.screenName;
                Long shopId = source.shopId;
                Long collectionId = source.collectionId;
                GraphqlSort graphqlSort;
                String sort;
                // sort stays null when there is no pending sort or when it has no GraphQL form.
                if (pendingSort != null && (graphqlSort = pendingSort.toGraphqlSort()) != null) {
                    sort = graphqlSort.name();
                } else {
                    sort = null;
                }
                FiltersAppliedProperties properties = new FiltersAppliedProperties(currentCategoryId, shopId, collectionId, screenName, selectedValueIds, pendingCategoryId, rangeBounds, sort);
                analytics.sendEvent.invoke(eventType, properties);
                // Move the pending choices into the applied state
                Category categoryToApply = pendingCategories.getCategory();
                CategoryState appliedCategories = repository.appliedCategories;
                // A null pending category or subcategory leaves the applied one as it was and does
                // not clear it.
                if (categoryToApply != null) {
                    appliedCategories.setCategory(categoryToApply);
                }
                Category subcategoryToApply = pendingCategories.getSubcategory();
                if (subcategoryToApply != null) {
                    appliedCategories.setSubcategory(subcategoryToApply);
                }
                // Applied values and filter data are fully replaced, but the applied sort is kept
                // when pending has none.
                appliedFilters.clear();
                appliedFilters.setSelectedValues(pendingFilters.getSelectedValues());
                appliedFilters.setFilterData(pendingFilters.getFilterData());
                SortOption sortToApply = pendingFilters.getSort();
                if (sortToApply != null) {
                    appliedFilters.setSort(sortToApply);
                }
                // Only the pending sort and categories are reset. The pending selected values
                // stay, because the listener call below reads them.
                pendingFilters.setSort(null);
                pendingCategories.clear();
                // The listener is looked up in the fragment's Koin scope on every click.
                FiltersAppliedListener appliedListener = (FiltersAppliedListener) ScopeExtensions.getKoinScope(filtersFragment).get(null, ReflectionFactory.getOrCreateKotlinClass(FiltersAppliedListener.class), null);
                SortOption appliedSort = filtersFragment.getViewModel().repository.appliedFilters.getSort();
                Category appliedCategory = filtersFragment.getViewModel().repository.getCurrentCategory();
                appliedListener.onFiltersApplied(appliedSort, appliedCategory != null ? Long.valueOf(appliedCategory.id) : null, filtersFragment.getViewModel().repository.pendingFilters.getSelectedValues());
                ((AppRouter) filtersFragment.router.getValue()).exit();
                return;
            case 11:
                MultipleChoiceDetailFragment multipleChoiceDetailFragment = (MultipleChoiceDetailFragment) this.target;
                MultipleChoiceDetailFragment.Companion companion7 = MultipleChoiceDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(multipleChoiceDetailFragment, "this$0");
                MultipleChoiceDetailViewModel multipleChoiceViewModel = multipleChoiceDetailFragment.getViewModel();
                LinkedHashSet selectedValues = multipleChoiceViewModel.selection.getSelectedValues();
                // Deselected values are the initial values that are no longer selected. They are
                // stored before the selection.
                Set deselectedValues = ListUtils.minus(multipleChoiceViewModel.initialValues, selectedValues);
                FiltersSharedRepository filtersSharedRepository = multipleChoiceViewModel.repository;
                filtersSharedRepository.pendingFilters.setDeselectedValues(deselectedValues);
                filtersSharedRepository.pendingFilters.setSelectedValues(selectedValues);
                CoroutineBuilders.launch$default(CoroutineBuilders.getViewModelScope(multipleChoiceViewModel), q0_2.b, null, new ApplyFilterCoroutine(multipleChoiceViewModel, null), 2);
                ((AppRouter) multipleChoiceDetailFragment.router.getValue()).exit();
                return;
            case 12:
                SortBottomSheet sortBottomSheet = (SortBottomSheet) this.target;
                SortBottomSheet.Companion companion10 = SortBottomSheet.Companion;
                Intrinsics.checkNotNullParameter(sortBottomSheet, "this$0");
                ((AppRouter) sortBottomSheet.router.getValue()).exit();
                return;
            case 13:
                ListWithTitleViewHolder listWithTitleViewHolder = (ListWithTitleViewHolder) this.target;
                int i4 = ListWithTitleViewHolder.$stable;
                Intrinsics.checkNotNullParameter(listWithTitleViewHolder, "this$0");
                CarouselOffer carouselOffer = listWithTitleViewHolder.model;
                // model must be set before any click. Otherwise this throws
                // UninitializedPropertyAccessException.
                if (carouselOffer != null) {
                    listWithTitleViewHolder.onClick.invoke(carouselOffer.link, carouselOffer.title);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
            case 14:
                CydatoLimitWebViewFragment cydatoLimitWebViewFragment = (CydatoLimitWebViewFragment) this.target;
                CydatoLimitWebViewFragment.Companion companion8 = CydatoLimitWebViewFragment.Companion;
                Intrinsics.checkNotNullParameter(cydatoLimitWebViewFragment, "this$0");
                Dialog dialog = cydatoLimitWebViewFragment.mDialog;
                // Without a dialog, the click does nothing.
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
            case 15:
                Function0 actionCallback = (Function0) this.target;
                // Here the target is the callback itself, not an owner to call back into.
                Intrinsics.checkNotNullParameter(actionCallback, "$onClick");
                actionCallback.invoke();
                return;
            default:
                WebFragment webFragment = (WebFragment) this.target;
                WebFragment.Companion companion9 = WebFragment.Companion;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                ((NavigatorProvider) webFragment.y0()).getRouter().exit();
                return;
        }
    }
}
