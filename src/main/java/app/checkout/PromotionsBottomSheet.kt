/*
 * Builds a bottom sheet whose body is generated at runtime from a promotion's list of elements.
 * Each element becomes one view, appended in list order to a vertical LinearLayout. The promotion
 * comes from the constructor or, when that is null, from the first action of the parent
 * ProductCardFragment's view model. The element's type string picks the view: a picture, a looping
 * animation, a title, HTML content, a promo code card with a copy or share button, or a plain
 * button. Clickable views get listeners built with this sheet and a numeric code, and listener is
 * filled in during onCreateView when missing.
 */
package app.checkout

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.cards.DispatchingClickListener
import app.cards.ItemClickDispatcher
import app.productcard2.ProductCardFragment
import app.ui.listeners.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.mivevik.domain.product.ProductCardActions
import ru.mivevik.domain.product.PromoElements
import uz.uzum.app.R

/**
 * actions may be null, in which case onCreateView falls back to the parent fragment's promotion.
 * listener may also stay null until onCreateView resolves it.
 */
class PromotionsBottomSheet(
    private val actions: ProductCardActions?,
    internal var listener: ProductCardFragment?
) :
    BottomSheetDialogFragment() {

    /**
     * The framework makes the sheet again through this (a turn of the screen, a restored process):
     * it takes the promotion and the listener from the card it is shown over.
     */
    constructor() : this(null, null)

    /**
     * The sheet's dialog uses BottomSheetDialogTheme instead of the default bottom sheet theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Inflates promotions_layout and resolves the listener and the promotion. It then adds a drag
     * handle and one view per element to mainConstraint, and returns the inflated view whether or
     * not any element was added.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentView: View = inflater.inflate(R.layout.promotions_layout, container, false)
        // Falls back to the parent fragment only when it is a ProductCardFragment. With any other
        // parent, or none, listener stays null.
        if (listener == null) listener = parentFragment as? ProductCardFragment
        // This local shadows the constructor property. The passed actions win; otherwise the first
        // action of the parent's promotion is used, and any null step or an empty actions list
        // leaves it null.
        val actions = actions ?: listener?.viewModel?.promotion?.actions?.firstOrNull()
        // Declared outside the loop, so it still holds the previous element's view until a branch
        // assigns it.
        var childView: View? = null
        // Width in pixels from the activity's display metrics. It sizes the root and is the base
        // for the image heights and paddings below.
        val widthScreen: Int = requireActivity().getResources().getDisplayMetrics().widthPixels
        val linearLayout = fragmentView.findViewById(R.id.mainConstraint) as LinearLayout
        // The root's layout params are replaced so that it is exactly as wide as the screen.
        linearLayout.setLayoutParams(LinearLayout.LayoutParams(widthScreen, LinearLayout.LayoutParams.WRAP_CONTENT))
        // With no promotion or null elements only the inflated layout is shown, without the drag
        // handle or any element views.
        if (actions?.elements != null)  {
            // The drag handle is added before the loop, so it sits ahead of every element view.
            val dragLine = ImageView(requireContext())
            val dragParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so these are 8 px whatever the screen density.
            dragParams.setMargins(8, 8, 8, 8)
            dragLine.setLayoutParams(dragParams)
            dragLine.setImageDrawable(resources.getDrawable(R.drawable.drag))
            dragLine.setId(View.generateViewId())
            linearLayout.addView(dragLine)
            // The !! relies on the null check above. Elements are handled strictly in list order,
            // so list order is the on-screen order.
            for (elements: PromoElements in actions.elements!!) {
                val widthScreen: Int = requireActivity().getResources().getDisplayMetrics().widthPixels
                // One third of the screen width in pixels, so 1080 gives 360. PICTURE and
                // ANIMATION views use it as their height.
                val heightImage: Int = (widthScreen / 3)
                val type = elements.type
                val url = elements.url
                // Types are matched by exact, case-sensitive string equality, so a type of
                // "picture" falls through to the final else.
                if (type == "PICTURE") {
                    childView = ImageView(requireContext())
                    // The chain is given this sheet, the element url, a RoundedCorners(10)
                    // transformation with true, and finally the new ImageView as its target.
                    com.bumptech.glide.c_2.b(requireContext()).g(this).j().Q(url)
                        .C(RoundedCorners(10), true)
                        .K(childView as ImageView)
                    childView?.setId(View.generateViewId())
                    childView?.setLayoutParams(
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            heightImage
                        )
                    )

                } else if (type == "ANIMATION") {
                    // The Lottie view loads its animation from the url, repeats it indefinitely
                    // and starts playing as soon as it is created, before it is attached.
                    childView = LottieAnimationView(requireContext())
                    (childView as LottieAnimationView).setAnimationFromUrl(url)
                    (childView as LottieAnimationView).repeatCount = ValueAnimator.INFINITE
                    (childView as LottieAnimationView).playAnimation()

                    childView?.setId(View.generateViewId())
                    childView?.setLayoutParams(
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            heightImage
                        )
                    )
                } else if (type == "TITLE") {
                    // Title: bold, centered, 14 sp dark text, laid out at the full screen width.
                    childView = TextView(requireContext())
                    (childView as TextView).setText(elements.text)
                    (childView as TextView).setTextColor(Color.parseColor("#141415"))
                    (childView as TextView).setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    (childView as TextView).setTextSize(14f)
                    (childView as TextView).setTypeface((childView as TextView).getTypeface(), Typeface.BOLD);
                    // 4.4 percent of the width, truncated: 1080 px gives 47.52, so 47 px of top
                    // and bottom padding, with 16 px on the sides.
                    val padding2 = (widthScreen * 0.044).toInt()
                    (childView as TextView).setPadding(16, padding2, 16, padding2)
                    childView?.setId(View.generateViewId())
                    childView?.setLayoutParams(
                        ViewGroup.LayoutParams(
                            widthScreen,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                } else if (type == "CONTENT") {
                    // Content: centered 13 sp dark text whose string is treated as HTML.
                    childView = TextView(requireContext())
                    (childView as TextView).setTextColor(Color.parseColor("#141415"))
                    (childView as TextView).setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    (childView as TextView).setTextSize(13f)
                    // Both branches run the same Linkify step; only the HTML conversion differs,
                    // with Html.fromHtml taking a mode from API 24 (N) onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val s = SpannableString(elements.text)
                        Linkify.addLinks(s, Linkify.WEB_URLS)
                        // Html.fromHtml renders formatting and anchor tags found in the element
                        // text. LinkMovementMethod lets link spans in the result respond to taps.
                        val html = s.toString()
                        (childView as TextView).setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
                        (childView as TextView).setMovementMethod(LinkMovementMethod.getInstance())
                    } else {
                        val s = SpannableString(elements.text)
                        Linkify.addLinks(s, Linkify.WEB_URLS)
                        val html = s.toString()
                        (childView as TextView).setText(Html.fromHtml(html))
                        (childView as TextView).setMovementMethod(LinkMovementMethod.getInstance())
                    }
                    childView?.setId(View.generateViewId())
                    // Unlike the other text branch, these params are LinearLayout.LayoutParams at
                    // full screen width with wrapped height.
                    childView?.setLayoutParams(
                        LinearLayout.LayoutParams(
                            widthScreen,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Side and bottom padding are both 4.4 percent of the width, and top padding
                    // is zero, so the text starts right under the preceding view.
                    val padding = (widthScreen * 0.044).toInt()
                    val bp = (widthScreen * 0.044).toInt()
                    (childView as TextView).setPadding(padding, 0, padding, bp)


                } else if (type == "PROMO_CODE_BAR") {
                    // Promo code card: a vertical LinearLayout with a rounded_bg2 background that
                    // holds the title, the bold code, the description and a copy button, in that
                    // order.
                    childView = LinearLayout(requireContext())
                    val childViewB = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    (childView as LinearLayout).setOrientation(LinearLayout.VERTICAL)
                    (childView as LinearLayout).setBackground(resources.getDrawable(R.drawable.rounded_bg2))
                    val padding = (widthScreen * 0.044).toInt()
                    val bp = (widthScreen * 0.044).toInt()
                    // Side and bottom margins scale with the screen (47 px at 1080 wide), while
                    // the top margin is a fixed 8 px.
                    childViewB.setMargins(padding, 8, padding, bp)
                    childView?.setLayoutParams(childViewB)

                    val titleText = TextView(requireContext())
                    val codeText = TextView(requireContext())
                    val descText = TextView(requireContext())
                    val buttonText = Button(requireContext())
                    titleText.setText(elements.title)
                    codeText.setText(elements.code)
                    codeText.setTypeface(codeText.getTypeface(), Typeface.BOLD);
                    descText.setText(elements.description)
                    buttonText.setText(elements.textButton)
                    // The copy icon is drawn to the left of the button text.
                    buttonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_copy_line, 0, 0, 0);
                    buttonText.setTextColor(Color.parseColor("#62656A"))
                    buttonText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    titleText.setId(View.generateViewId())
                    codeText.setId(View.generateViewId())
                    descText.setId(View.generateViewId())
                    buttonText.setId(View.generateViewId())

                    // One params object is reused. Title and code receive copies made by the
                    // LinearLayout.LayoutParams copy constructor, so later setMargins calls leave
                    // them untouched: title keeps 8,8,8,0 and code keeps 8,4,8,4.
                    val childViewCode = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    childViewCode.setMargins(8, 8, 8, 0)
                    titleText.setLayoutParams(LinearLayout.LayoutParams(childViewCode))
                    titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    titleText.setTextColor(resources.getColor(R.color.black))
                    titleText.setTextSize(13f)
                    childViewCode.setMargins(8, 4, 8, 4)
                    codeText.setLayoutParams(LinearLayout.LayoutParams(childViewCode))
                    codeText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    codeText.setTextColor(resources.getColor(R.color.redStatusbarColor))
                    codeText.setTextSize(16f)
                    childViewCode.setMargins(8, 8, 8, 8)
                    // The description receives the shared object itself, so it ends with margins
                    // 8,8,8,8. Any later setMargins on childViewCode changes it as well.
                    descText.setLayoutParams(childViewCode)
                    descText.setTextColor(resources.getColor(R.color.black))
                    descText.setTextSize(13f)
                    descText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    childViewCode.setMargins(8, 8, 8, 8)
                    val buttonParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // In the vertical card the weight applies to height, and center gravity
                    // centers the wrap-content button horizontally.
                    buttonParams.weight = 1f
                    buttonParams.gravity = Gravity.CENTER

                    // Shows the button text in the case the element gives it.
                    buttonText.isAllCaps = false
                    buttonText.setLayoutParams(buttonParams)
                    // A color resource used as a drawable gives the button a transparent
                    // background, so only its text and icon show.
                    buttonText.setBackground(resources.getDrawable(R.color.transparent))


                    // Taps go to a DispatchingClickListener built with this sheet, the code 5 and
                    // the element.
                    buttonText.setOnClickListener(
                        DispatchingClickListener(this, 5, elements)
                    )
                    // Объединяем все элементы текущей ячейки в общий лейаут
                    (childView as LinearLayout).addView(titleText, 0)
                    (childView as LinearLayout).addView(codeText, 1)
                    (childView as LinearLayout).addView(descText, 2)
                    (childView as LinearLayout).addView(buttonText, 3)
                } else if (type == "SHAREABLE_PROMO_CODE_BAR") {
                    // The same card as PROMO_CODE_BAR, with the same margins and child layout.
                    // Only the share icon and the click listener differ: an ItemClickDispatcher
                    // given the element, 5 and this sheet.
                    childView = LinearLayout(requireContext())
                    val childViewB = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    (childView as LinearLayout).setOrientation(LinearLayout.VERTICAL)
                    (childView as LinearLayout).setBackground(resources.getDrawable(R.drawable.rounded_bg2))
                    val padding = (widthScreen * 0.044).toInt()
                    val bp = (widthScreen * 0.044).toInt()
                    childViewB.setMargins(padding, 8, padding, bp)
                    childView?.setLayoutParams(childViewB)

                    val titleText = TextView(requireContext())
                    val codeText = TextView(requireContext())
                    val descText = TextView(requireContext())
                    val buttonText = Button(requireContext())
                    titleText.setText(elements.title)
                    codeText.setText(elements.code)
                    codeText.setTypeface(codeText.getTypeface(), Typeface.BOLD);
                    descText.setText(elements.description)
                    buttonText.setText(elements.textButton)
                    buttonText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_share_ios_line,
                        0,
                        0,
                        0
                    );
                    buttonText.setTextColor(Color.parseColor("#62656A"))
                    buttonText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    buttonText.setOnClickListener(
                        ItemClickDispatcher(elements, 5, this)
                    )
                    titleText.setId(View.generateViewId())
                    codeText.setId(View.generateViewId())
                    descText.setId(View.generateViewId())
                    buttonText.setId(View.generateViewId())

                    val childViewCode = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    childViewCode.setMargins(8, 8, 8, 0)
                    titleText.setLayoutParams(LinearLayout.LayoutParams(childViewCode))
                    titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    titleText.setTextColor(resources.getColor(R.color.black))
                    titleText.setTextSize(13f)
                    childViewCode.setMargins(8, 4, 8, 4)
                    codeText.setLayoutParams(LinearLayout.LayoutParams(childViewCode))
                    codeText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    codeText.setTextColor(resources.getColor(R.color.redStatusbarColor))
                    codeText.setTextSize(16f)
                    childViewCode.setMargins(8, 8, 8, 8)
                    descText.setLayoutParams(childViewCode)
                    descText.setTextColor(resources.getColor(R.color.black))
                    descText.setTextSize(13f)
                    descText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    childViewCode.setMargins(8, 8, 8, 8)
                    val buttonParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    buttonParams.weight = 1f
                    buttonParams.gravity = Gravity.CENTER

                    buttonText.isAllCaps = false
                    buttonText.setLayoutParams(buttonParams)
                    buttonText.setBackground(resources.getDrawable(R.color.transparent))
                    // Объединяем все элементы текущей ячейки в общий лейаут
                    (childView as LinearLayout).addView(titleText, 0)
                    (childView as LinearLayout).addView(codeText, 1)
                    (childView as LinearLayout).addView(descText, 2)
                    (childView as LinearLayout).addView(buttonText, 3)
                } else if (type == "BUTTON") {
                    // A white-text button on rounded_button. Its click goes to a ClickDispatcher
                    // built with the code 10 and this sheet, with no element passed.
                    childView = Button(requireContext())
                    (childView as Button).setText(elements.text)
                    (childView as Button).setTextColor(Color.parseColor("#FFFFFF"))
                    (childView as Button).setBackground(resources.getDrawable(R.drawable.rounded_button))
                    childView?.setId(View.generateViewId())
                    childView?.setOnClickListener(
                        ClickDispatcher(
                            10,
                            this)
                    )
                    // Margins follow the card rule: a fixed 8 px on top, and 4.4 percent of the
                    // width on the sides and bottom.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val padding = (widthScreen * 0.044).toInt()
                    val bp = (widthScreen * 0.044).toInt()
                    layoutParams.setMargins(padding, 8, padding, bp)
                    childView?.setLayoutParams(layoutParams)
                } else {
                    // The reset is needed because childView outlives each iteration. Without it,
                    // an unknown type would re-add the previous view, which already has a parent,
                    // and addView would throw.
                    childView = null
                }
                // Unknown element types produce no view and are skipped
                if (childView != null) {
                    linearLayout.addView(childView)
                }

            }
        }
        return fragmentView

    }

    /**
     * listener is cleared only here, after super.onDestroy(), dropping the ProductCardFragment reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    companion object {
        const val DEFAULT_PEEK = 0

    }
}
