/*
 * Renders product suggestions inside a bordered container, each with an image, a title, a starting
 * price and a chevron. ProductSuggests builds the click and impression handlers and the divider
 * flag for each item. ProductItem places the image and text inside showSuggest. ProductPrice lays
 * out the two text lines and the chevron.
 */
package app.search.suggest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.suggest.SuggestChevronIcon.ChevronIcon
import app.suggest.SuggestDivider.Divider
import app.suggest.SuggestImage.Image
import app.ui.textstyle.TextStyles14
import suggest.ui.showSuggest
import suggest.ui.SuggestImpression
import search.suggest.ProductSuggest
import uz.uzum.app.R
import app.search.bar.ShowBorderedContainer

@Composable
fun ProductSuggests(
  productSuggests: List<ProductSuggest>,
  openProduct: (ProductSuggest) -> Unit,
  onSuggestImpression: (ProductSuggest, index: Int) -> Unit
) = ShowBorderedContainer {
    // As with categories, index < lastIndex passes false only to the last product, so two products
    // give true, then false. The flag is passed by position as enabled.
    productSuggests.forEachIndexed { index, product ->
      ProductItem(
        product,
        onClick = { openProduct(product) },
        impression = SuggestImpression(product, onSuggestImpression),
        index < productSuggests.lastIndex
      )
    }
  }

@Composable
fun ProductItem(
  product: ProductSuggest,
  onClick: () -> Unit,
  impression: SuggestImpression<ProductSuggest>,
  enabled: Boolean
) {
  // Unlike CategoryItem, the divider sits inside the showSuggest content, in the column after the
  // 12 dp padded image, so it begins after the image and belongs to the clickable content.
  showSuggest(
    onSuggestClicked = onClick,
    suggestImpressionProperties = impression,
    content = {
      Image(
        modifier = Modifier.padding(all = 12.dp),
        data = product.imageUrl,
        false
      )
      Column {
        ProductPrice(product)
        Divider(enabled)
      }
    }
  )
}

@Composable
fun ProductPrice(product: ProductSuggest) = Row(
  modifier = Modifier
    .fillMaxWidth()
    .height(96.dp),
  horizontalArrangement = Arrangement.SpaceBetween,
  verticalAlignment = Alignment.CenterVertically
) {
  // Weight 1f leaves the chevron its own width and lets the title wrap to two lines before the
  // ellipsis, all within the fixed 96 dp row.
  Column(
    modifier = Modifier
      .weight(1f)
      .padding(end = 12.dp)
  ) {
    Text(
      text = product.title,
      modifier = Modifier.padding(bottom = 2.dp),
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = TextStyles14.title.copy(
        color = colorResource(R.color.gray_dk40),
        fontSize = 13.sp
      )
    )
    // sellPrice is inserted into the from_price_with_currency format string, and the result is
    // kept to a single line.
    Text(
      text = stringResource(R.string.from_price_with_currency, product.sellPrice),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = TextStyles14.bodyBold.copy(
        color = colorResource(R.color.gray_dk40),
        fontSize = 13.sp
      )
    )
  }
  ChevronIcon()
}
