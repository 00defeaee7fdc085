/*
 * Keeps the fragment's page counter in step with the image pager, showing the selected page
 * against the image count.
 */
package app.productcard2

import androidx.viewpager.widget.ViewPager

internal class ImagePageChangeListener(
    private val imageUrls: List<String>,
    private val fragment: ProductCardFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // The position is zero-based, so selecting position 0 of five images shows "1/5".
        fragment.binding.pageCounter.text = (position + 1).toString() + "/" + imageUrls.size
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
