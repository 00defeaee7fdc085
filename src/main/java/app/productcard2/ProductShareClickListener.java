/*
 * Serves two product-card buttons through one listener. Code 0 is a plus-one on the cart: when
 * buy-now is visible it raises the selected sku's count in cartSkuCounts and launches
 * IncreaseAmountCoroutine. It then limits the plus-one button once the count reaches the stock for
 * that sku, animates the price from the old total to the new one and updates the price title.
 * Otherwise code 0 shows the maximum-amount snackbar. Any other code turns the product title into
 * a Latin slug, builds a product link with UTM parameters and offers the slug and link through a
 * share chooser.
 */
package app.productcard2;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.caltetix.android.ui.custom_view.CustomPriceButtonLayouts;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.cart.ui2.CartAnimationListener;
import logging.Logger;
import ru.mivevik.domain.product.ProductCardPayloadData;
import ru.mivevik.domain.product.ProductSku;
import util3.ViewFinder;

import uz.uzum.app.R;

public final class ProductShareClickListener implements View.OnClickListener {
    /**
     * The value is 0 for the plus-one branch, and any other value selects sharing.
     */
    public final int action;
    public final ProductCardFragment fragment;

    public ProductShareClickListener(ProductCardFragment productCardFragment, int action) {
        this.action = action;
        this.fragment = productCardFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        ProductCardFragment fragment = this.fragment;
        switch (action) {
            case 0:
                ProductCardFragment.Companion companion = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                boolean isBuyNowVisible = fragment.isBuyNowVisible;
                // isBuyNowVisible gates the whole increase. When it is false, the click only shows
                // the snackbar further down.
                if (isBuyNowVisible) {
                    // The sku is read fresh from the sku handler and stored on the fragment,
                    // replacing any earlier selection.
                    ProductSku selectedSku = fragment.getViewModel().getSkuHandler().getSelectedSku();
                    fragment.selectedSku = selectedSku;
                    uq.j_2.f(selectedSku);
                    ProductCardViewModel viewModel = fragment.getViewModel();
                    int selectedSkuId = selectedSku.getId();
                    viewModel.getClass();
                    // The coroutine receives the sku id captured at this point. The local count
                    // below is raised in the same click, without reading the coroutine's outcome.
                    ViewFinder.launch(viewModel, (scope, continuation) -> new IncreaseAmountCoroutine(viewModel, selectedSkuId).invoke(continuation));
                    ProductSku productSku = fragment.selectedSku;
                    uq.j_2.f(productSku);
                    int skuId = productSku.getId();
                    Object currentCount = fragment.getViewModel().cartSkuCounts.get(Integer.valueOf(skuId));
                    uq.j_2.f(currentCount);
                    // The sku must already have an entry in cartSkuCounts, such as the 1 that
                    // ProductActionClickListener stores, or this click throws. The new value is
                    // the old count plus one, so 2 becomes 3.
                    fragment.getViewModel().cartSkuCounts.put(Integer.valueOf(skuId), Integer.valueOf(((Number) currentCount).intValue() + 1));
                    Object stockCount = fragment.skuStockCounts.get(Integer.valueOf(skuId));
                    uq.j_2.f(stockCount);
                    int stock = ((Number) stockCount).intValue();
                    Object cartCount = fragment.getViewModel().cartSkuCounts.get(Integer.valueOf(skuId));
                    uq.j_2.f(cartCount);
                    // The stock count comes from the fragment's skuStockCounts, and a missing
                    // entry also makes the click throw. Once the stock is at or below the new cart
                    // count, for example stock 3 and count 3, the limit applies.
                    if (stock <= ((Number) cartCount).intValue()) {
                        // The plus-one button's visibility is set to 0, and the button is disabled
                        // through the cart controller when that controller exists.
                        fragment.getBinding().customPriceButtonsLayout.setPlusOneButtonVisibility(0);
                        ProductCardUiBridge productCardUiBridge = fragment.cartController;
                        if (productCardUiBridge != null) {
                            productCardUiBridge.setPlusOneEnabled(false);
                            gq.m_2 unit = gq.m_2.a;
                        }
                    }
                    ProductSku productSku2 = fragment.selectedSku;
                    uq.j_2.f(productSku2);
                    Object newCount = fragment.getViewModel().cartSkuCounts.get(Integer.valueOf(skuId));
                    uq.j_2.f(newCount);
                    int count = ((Number) newCount).intValue();
                    float[] priceValues = new float[2];
                    double purchasePrice = productSku2.getPurchasePrice();
                    // The animation runs from the total before this click to the total after it.
                    // With purchase price 150.0 and count 3, it goes from 300.0 to 450.0 over 350
                    // ms.
                    priceValues[0] = (float) ((count - 1) * purchasePrice);
                    priceValues[1] = (float) (purchasePrice * count);
                    ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(priceValues);
                    valueAnimatorOfFloat.setDuration(350L);
                    // CartAnimationListener is built with 1 and the fragment, and it is notified
                    // on each animation frame.
                    valueAnimatorOfFloat.addUpdateListener(new CartAnimationListener(1, fragment));
                    valueAnimatorOfFloat.start();
                    CustomPriceButtonLayouts customPriceButtonLayouts = fragment.getBinding().customPriceButtonsLayout;
                    // The price title shows the cart_has_n_items text formatted with the new
                    // count.
                    String priceTitle = fragment.getString(R.string.cart_has_n_items, count);
                    uq.j_2.h(priceTitle, "getString(\n             \u2026 skuCM,\n                )");
                    customPriceButtonLayouts.setPriceTitleText(priceTitle);
                    break;
                } else if (!isBuyNowVisible) {
                    // With buy-now not visible, the click only shows this message, with Snackbar
                    // duration 0, which is LENGTH_LONG.
                    Snackbar.make(fragment.getBinding().coordinatorLayout, fragment.getString(R.string.you_have_chosen_maximum_available_amount), 0).show();
                    break;
                }
                break;
            default:
                ProductCardFragment.Companion companion2 = ProductCardFragment.Companion;
                uq.j_2.i(fragment, "this$0");
                ProductCardPayloadData productCardPayloadData = fragment.getViewModel().productData;
                String str = productCardPayloadData != null ? productCardPayloadData.getTitle() : null;
                if (str == null) {
                    // A missing product or title falls back to an empty string before any
                    // cleaning.
                    str = "";
                }
                int productId = fragment.getViewModel().productId;
                // The pattern matches any character that is not a Latin letter, a letter in the
                // listed Cyrillic ranges, a digit, whitespace or a hyphen. replaceAll deletes each
                // of these matches.
                Pattern patternCompile = Pattern.compile("[^A-Za-zА-яа-яЁё0-9\\s\\d-]");
                uq.j_2.h(patternCompile, "compile(pattern)");
                String cleanedTitle = patternCompile.matcher(str).replaceAll("");
                uq.j_2.h(cleanedTitle, "nativePattern.matcher(in…).replaceAll(replacement)");
                List words = lt.r_2.B0(cleanedTitle, new String[]{" "}, 0, 6);
                try {
                    // The word limit depends on the raw title's length before cleaning: more than
                    // 50 characters gives 3, otherwise 6. The result replaces str.
                    int size = str.length() > 50 ? 3 : 6;
                    str = hq.v_2.s1((Iterable) hq.v_2.K1((Iterable) words, size), "-", null, null, null, 62);
                } catch (Exception e) {
                    Logger.INSTANCE.e(e);
                    // Any exception while shortening the title is logged and leaves the slug text
                    // empty.
                    str = "";
                }
                // sb2 collects the slug one character at a time in the loop below the table.
                StringBuilder sb2 = new StringBuilder();
                // Transliteration table from Cyrillic to Latin used for the product link slug
                Map<Character, String> transliteration = new LinkedHashMap<>();
                transliteration.put((char) 1025, "Yo");
                transliteration.put((char) 1049, "J");
                transliteration.put((char) 1062, "C");
                transliteration.put((char) 1059, "U");
                transliteration.put((char) 1050, "K");
                transliteration.put((char) 1045, "E");
                transliteration.put((char) 1053, "N");
                transliteration.put((char) 1043, "G");
                transliteration.put((char) 1064, "Sh");
                transliteration.put((char) 1065, "Sch");
                transliteration.put((char) 1047, "Z");
                transliteration.put((char) 1061, "Kh");
                transliteration.put((char) 1066, "");
                transliteration.put((char) 1105, "yo");
                transliteration.put((char) 1081, "j");
                transliteration.put((char) 1094, "c");
                transliteration.put((char) 1091, "u");
                transliteration.put((char) 1082, "k");
                transliteration.put((char) 1077, "e");
                transliteration.put((char) 1085, "n");
                transliteration.put((char) 1075, "g");
                transliteration.put((char) 1096, "sh");
                transliteration.put((char) 1097, "sch");
                transliteration.put((char) 1079, "z");
                transliteration.put((char) 1093, "kh");
                transliteration.put((char) 1098, "");
                transliteration.put((char) 1060, "F");
                transliteration.put((char) 1067, "Y");
                transliteration.put((char) 1042, "V");
                transliteration.put((char) 1040, "A");
                transliteration.put((char) 1055, "P");
                transliteration.put((char) 1056, "R");
                transliteration.put((char) 1054, "O");
                transliteration.put((char) 1051, "L");
                transliteration.put((char) 1044, "D");
                transliteration.put((char) 1046, "Zh");
                transliteration.put((char) 1069, "E");
                transliteration.put((char) 1092, "f");
                transliteration.put((char) 1099, "y");
                transliteration.put((char) 1074, "v");
                transliteration.put((char) 1072, "a");
                transliteration.put((char) 1087, "p");
                transliteration.put((char) 1088, "r");
                transliteration.put((char) 1086, "o");
                transliteration.put((char) 1083, "l");
                transliteration.put((char) 1076, "d");
                transliteration.put((char) 1078, "zh");
                transliteration.put((char) 1101, "e");
                transliteration.put((char) 1071, "Ya");
                transliteration.put((char) 1063, "Ch");
                transliteration.put((char) 1057, "S");
                transliteration.put((char) 1052, "M");
                transliteration.put((char) 1048, "I");
                transliteration.put((char) 1058, "T");
                transliteration.put((char) 1068, "");
                transliteration.put((char) 1041, "B");
                transliteration.put((char) 1070, "Yu");
                transliteration.put((char) 1103, "ya");
                transliteration.put((char) 1095, "ch");
                transliteration.put((char) 1089, "s");
                transliteration.put((char) 1084, "m");
                transliteration.put((char) 1080, "i");
                transliteration.put((char) 1090, "t");
                transliteration.put((char) 1100, "");
                transliteration.put((char) 1073, "b");
                transliteration.put((char) 1102, "yu");
                transliteration.put((char) 32, "-");
                transliteration.put((char) 45, "-");
                transliteration.put((char) 48, "0");
                transliteration.put((char) 49, "1");
                transliteration.put((char) 50, "2");
                transliteration.put((char) 51, "3");
                transliteration.put((char) 52, "4");
                transliteration.put((char) 53, "5");
                transliteration.put((char) 54, "6");
                transliteration.put((char) 55, "7");
                transliteration.put((char) 56, "8");
                transliteration.put((char) 57, "9");
                int length = str.length();
                // Each character of the shortened title is copied as-is when it is an ASCII letter
                // from a to z or A to Z, so case is kept and Red stays Red.
                for (int index = 0; index < length; index++) {
                    char charAt = str.charAt(index);
                    if (('a' > charAt || charAt >= '{') && ('A' > charAt || charAt >= '[')) {
                        // Every other character is looked up in the table. A character with no
                        // entry is dropped, and entries that map to an empty string drop their
                        // character as well.
                        String mapped = transliteration.get(Character.valueOf(charAt));
                        if (mapped != null) {
                            sb2.append(mapped);
                        }
                    } else {
                        sb2.append(charAt);
                    }
                }
                String transliterated = sb2.toString();
                uq.j_2.h(transliterated, "answer.toString()");
                // The link is made of the base address, then product, then one segment joining the
                // slug and the product id with a dash. For example, slug Red-Shoes and id 42 give
                // the segment Red-Shoes-42. appendPath encodes each segment.
                Uri.Builder builderBuildUpon = Uri.parse("https://shop.example/").buildUpon();
                uq.j_2.h(builderBuildUpon, "parse(BASE_URL)\n            .buildUpon()");
                String pathSegment = transliterated + "-" + productId;
                builderBuildUpon.appendPath("product");
                builderBuildUpon.appendPath(pathSegment);
                // Three fixed UTM query parameters are added, marking the link as shared from the
                // Android product page.
                builderBuildUpon.appendQueryParameter("utm_source", "sharing");
                builderBuildUpon.appendQueryParameter("utm_medium", "product_page_android");
                builderBuildUpon.appendQueryParameter("utm_campaign", "native");
                String shareUrl = builderBuildUpon.build().toString();
                uq.j_2.h(shareUrl, "parse(BASE_URL)\n        \u2026)\n            .toString()");
                // The shared text is the slug, a newline and then the full link.
                String long_url = transliterated + "\n" + shareUrl;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", long_url);
                // The plain-text SEND intent is wrapped in a chooser titled with share_with, so
                // the user picks the app that receives the text.
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_with)));
                break;
        }
    }
}
