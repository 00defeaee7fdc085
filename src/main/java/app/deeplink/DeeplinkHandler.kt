/*
 * Turns incoming deeplink URIs into navigation. handleIntent takes the URI from the intent data or
 * a "deepLink" extra, drops a leading slash and passes it to handleDeeplink. handleDeeplink first
 * reports the link and its UTM parameters and stores any click id. It then runs the first custom
 * handler built in init whose predicate matches. Otherwise it walks the path segments: it picks a
 * root from DeeplinkHandlerHelpers, stores id-like segments as metadata on the current node and
 * chains the remaining segments as SegmentNode children. Finally it dispatches on the root to a
 * screen, a sheet, a permission request or an injected action, and offers URIs with no known root
 * to other apps.
 */
package app.deeplink

import about.AboutFragment
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import app.auth.bridge.CategoryNavigator
import app.auth.bridge.ProductNavigator
import app.callbacks.BooleanCallback
import logging.Logger
import app.deeplink2.DeeLinkerConfig
import app.deeplink2.LinkHandler
import app.deeplink2.LinkNode
import app.deeplink2.SegmentNode
import app.deeplink3.AppLinks
import app.deeplink3.trackDeeplink
import favorites.FavoritesFragment
import app.base2.NavigationActivity
import app.fragments.Screens
import app.landing.Action
import app.rennora.LoadAction
import app.navigation.VoidAction
import app.navigation2.TabNavigator
import app.navigation4.FragmentScreen
import app.ref.PrimaryRef
import app.ref.SecondaryRef
import attribution.ClickIdStorage
import com.telsatro.keanalytics.KEAnalytics
import com.caltetix.android.MainActivity
import app.faq.presentation.FaqFragment
import java.util.EnumSet
import java.util.Locale
import kotlinx.coroutines.launch
import live.LiveStreamOpener
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import paymentresult.PaymentResultBottomSheet
import segments.IgnoredSegment
import uz.uzum.app.R

// Routes deeplinks from intents and pushes to the matching screens.
class DeeplinkHandler(
    private val navActivity: NavigationActivity
) : KoinComponent {

    /**
     * Koin resolves the opener, with the activity's scope id and router as parameters, on the
     * first access to value rather than when the handler is constructed.
     */
    private val liveStreamLazy: Lazy<LiveStreamOpener> =
        inject { parametersOf(navActivity.scopeId, navActivity.router) }
    private val productNavigatorLazy: Lazy<ProductNavigator> = inject()
    private val authCheckerLazy: Lazy<BooleanCallback> = inject()
    private val clickIdStorageLazy: Lazy<ClickIdStorage> = inject()
    private val categoryNavigatorLazy: Lazy<CategoryNavigator> = inject { parametersOf(navActivity.scopeId) }

    /**
     * Holds the ids of all IgnoredSegment constants. During the walk, path segments equal to one
     * of these are skipped, and the shop-name handler refuses them as a last segment.
     */
    private val supportedIds = IgnoredSegment.values().map { it.id }

    internal val userRepoLazy: Lazy<PrimaryRef> = inject()
    internal val wishRepoLazy: Lazy<SecondaryRef> = inject()
    private val dratanexLazy: Lazy<VoidAction> = inject { parametersOf(navActivity.router, navActivity.scopeId) }

    private val cydatoLazy: Lazy<LoadAction> = inject { parametersOf(navActivity.scopeId) }
    private val promoCampaignLazy: Lazy<Action> = inject { parametersOf(navActivity.scopeId, navActivity.router) }

    /**
     * Assigned once in init. handleDeeplink reads its hosts, ignored segment keys, priority
     * handlers and metadata matchers on every call.
     */
    private val deeplinkRouter: DeeLinkerConfig

    init {
        deeplinkRouter = DeeLinkerConfig().apply {
            hosts = AppLinks.hosts
            ignoreSegmentKeys = supportedIds
            // Order matters, because handleDeeplink runs the first handler whose predicate is true
            // and then returns. Earlier entries win over later ones, and any match skips tree
            // routing entirely.
            customHandlers = listOf(
                // Links to the app's home only need the app to be opened
                LinkHandler(
                    predicate = { uri: Uri ->
                        uri.host?.contains("shop.onelink.example") == true ||
                            knownLinkPatterns.any { it.matches(uri.toString()) }
                    },
                    onMatch = { }
                ),
                // Live stream links
                LinkHandler(
                    predicate = { uri: Uri ->
                        AppLinks.isHttpScheme(uri) &&
                            (uri.host.equals("live.shop.example", ignoreCase = false) ||
                                uri.host.equals("live2.shop.example", ignoreCase = false))
                    },
                    onMatch = { uri ->
                        navActivity.supportFragmentManager.executePendingTransactions()
                        liveStreamLazy.value.open(uri.toString())
                    }
                ),
                LinkHandler(
                    predicate = { uri: Uri -> uri.host?.contains("cdp.shop.example") == true },
                    onMatch = ::consumeAltcraftLink
                ),
                // Links whose only meaningful segment is a shop name
                LinkHandler(
                    predicate = { uri: Uri ->
                        val segments = DeeplinkHandlerHelpers.values().map { it.segment }
                        appUrlRegex.matches(uri.toString()) &&
                            uri.host !in segments &&
                            uri.lastPathSegment !in segments &&
                            uri.lastPathSegment !in supportedIds &&
                            (uri.host !in AppLinks.hosts || !uri.lastPathSegment.isNullOrBlank())
                    },
                    onMatch = { uri ->
                        navActivity.supportFragmentManager.executePendingTransactions()
                        val segment = uri.lastPathSegment ?: uri.host
                        if (segment != null) {
                            // The last path segment is used when present. A link with no path
                            // falls back to its host, so a custom-scheme link whose host is the
                            // shop name still opens that shop.
                            navActivity.router.navigateTo(Screens.shopScreen(segment), true)
                        }
                    }
                )
            )
            // Key and matcher pairs are tried in this order on every routable segment, and one
            // segment can match several. For example, "42" passes all four matchers and is stored
            // under every key, while "shoes-42" passes the last three but not generic_id.
            segmentAsMetaDataHandlers = listOf(
                "generic_id" to ::isDigitId,
                "product_id" to ::isIntIdOrSlugId,
                "category_id" to ::isIntIdOrSlugId,
                "order_id" to ::isIntIdOrSlugId
            )
        }
    }

    /**
     * True for any text that parses as a Long, including a sign such as "-5". Empty text, letters
     * and values beyond the Long range give false.
     */
    private fun isDigitId(value: String): Boolean = value.toLongOrNull() != null

    /**
     * A plain number or a slug ending in "-digits" is accepted, so "shoes-42" passes and "shoes"
     * does not.
     */
    private fun isIntIdOrSlugId(value: String): Boolean =
        value.toLongOrNull() != null || slugRegex.matches(value)

    /**
     * The work runs on the activity's lifecycleScope, so handleDeeplink returns before it
     * finishes, and the work is cancelled if that lifecycle is destroyed.
     */
    private fun consumeAltcraftLink(uri: Uri) {
        navActivity.lifecycleScope.launch {
            ConsumeAltcraftLinkCoroutine(this@DeeplinkHandler, uri).run()
        }
    }

    /**
     * source is passed on only to category navigation, and every other branch ignores it.
     */
    fun handleDeeplink(deeplinkUri: Uri, source: String?) {
        // Report the opened link and its UTM parameters
        val link = deeplinkUri.toString()
        // Analytics runs before any routing, so every non-empty link is reported, including links
        // that are later matched by a custom handler or not routed at all.
        if (link.isNotEmpty()) {
            val parameterNames = deeplinkUri.queryParameterNames.asSequence()
            val utmKeys = AppLinks.utmKeys
            // Only parameters whose names are in AppLinks.utmKeys are kept. For a repeated name,
            // getQueryParameter returns the first value.
            var utmParams: Map<String, String?> = parameterNames
                .filter { it in utmKeys }
                .associateWith { deeplinkUri.getQueryParameter(it) }
            // For a nested value such as "utm_source=push", the split gives the key "utm_source"
            // and the value "push". A value with no "=" becomes both key and value and survives
            // only if that text is itself a UTM key.
            if (utmParams.isEmpty()) {
                // UTM parameters may also be nested as "key=value" inside other parameters
                utmParams = parameterNames
                    .flatMap { deeplinkUri.getQueryParameters(it) }
                    .associate { it.split("=").first() to it.split("=").last() }
                    .filterKeys { it in utmKeys }
            }
            AppLinks.analyticsTracker.trackDeeplink(
                link,
                KEAnalytics.mapForLinks["referrer"],
                utmParams["utm_source"],
                utmParams["utm_medium"],
                utmParams["utm_campaign"],
                utmParams["utm_term"],
                utmParams["utm_content"]
            )
            // A parameter present without a value is passed on as empty text, so the map handed
            // over holds no nulls.
            KEAnalytics.setDeepLinkWithQueryParams(link, utmParams.mapValues { it.value.orEmpty() })
        }

        // Handle click_id param
        val clickId = deeplinkUri.queryParameterNames.firstOrNull { it == "click_id" }
            ?.let { deeplinkUri.getQueryParameter(it) }
        // A present but blank click_id leaves the stored pair unchanged. A non-blank one
        // overwrites both the id and its creation time in epoch milliseconds, and apply() writes
        // them asynchronously.
        if (clickId != null) {
            val clickIdStorage = clickIdStorageLazy.value
            if (!clickId.isBlank()) {
                clickIdStorage.prefs.edit()
                    .putString("click_id", clickId)
                    .putLong("click_id_created", System.currentTimeMillis())
                    .apply()
            }
        }

        // Priority handler checks
        for (handler in deeplinkRouter.customHandlers) {
            // A matching handler ends processing, so the node walk below never sees that URI.
            if (handler.predicate(deeplinkUri)) {
                handler.onMatch(deeplinkUri)
                return
            }
        }

        // Every enum constant of DeeplinkHandlerHelpers can serve as a root node. Enum constants
        // are singletons, so their metadata, nextNode and query persist between calls, and they
        // are reset only when a constant is chosen as root.
        val root = EnumSet.allOf(DeeplinkHandlerHelpers::class.java)
            .map { it as LinkNode }

        var currentNode: LinkNode? = null
        var rootNode: LinkNode? = null
        // For a host outside the app's own hosts, the host itself names the root. For the app's
        // hosts, the root comes from the first routable path segment instead.
        if (deeplinkUri.host != null && deeplinkUri.host !in deeplinkRouter.hosts) {
            rootNode = root.firstOrNull { it.segment == deeplinkUri.host }?.apply {
                cleanMetaData()
                nextNode = null
                query = deeplinkUri.query
            }
            currentNode = rootNode
        }

        deeplinkUri.pathSegments.forEach { segment ->
            if (segment in deeplinkRouter.ignoreSegmentKeys || segment.isBlank()) return@forEach
            // Any matcher hit consumes the segment. Before a root exists, that segment is stored
            // nowhere.
            var isMetaData = false
            deeplinkRouter.segmentAsMetaDataHandlers.forEach { (key, matcher) ->
                if (matcher(segment)) {
                    currentNode?.setMetaData(key, segment)
                    isMetaData = true
                }
            }
            if (isMetaData) return@forEach
            if (currentNode == null) {
                // The root is found by exact segment match. An unknown segment leaves currentNode
                // null, so the next segment gets the same chance: for the path "x/cart", "cart"
                // becomes the root.
                currentNode = root.firstOrNull { it.segment == segment }
                currentNode?.nextNode = null
                currentNode?.cleanMetaData()
                currentNode?.query = deeplinkUri.query
            } else {
                // Later segments become SegmentNode children that carry the URI host, or empty
                // text when there is none. The USER branch passes this chain on as node.nextNode.
                val next = SegmentNode(
                    segment,
                    deeplinkUri.host ?: ""
                )
                currentNode?.nextNode = next
                currentNode = next
            }
            // rootNode is set once and never replaced, while currentNode keeps moving down the
            // chain.
            if (rootNode == null) {
                rootNode = currentNode
            }
        }

        // The query goes on the last node of the chain. Once a child has been added, this is not
        // the root, so handlers read the root's query set during reset.
        currentNode?.query = deeplinkUri.query

        val activity = navActivity
        val node = rootNode
        if (node != null) {
            try {
                activity.supportFragmentManager.executePendingTransactions()
            } catch (e: Exception) {
                // Ignored
            }
            // The cast holds because rootNode is only ever taken from the enum list. A SegmentNode
            // is created only after rootNode is already set.
            when (node as DeeplinkHandlerHelpers) {
                DeeplinkHandlerHelpers.FAQ -> {
                    val scopeId = activity.scopeId
                    activity.router.navigateTo(
                        FragmentScreen("faq_section") { FaqFragment.newInstance(scopeId) },
                        true
                    )
                }
                DeeplinkHandlerHelpers.ABOUT -> {
                    activity.router.navigateTo(AboutFragment.screen(activity.scopeId), true)
                }
                DeeplinkHandlerHelpers.CART -> {
                    activity.router.navigateTo(Screens.cartScreen(activity.scopeId), true)
                }
                DeeplinkHandlerHelpers.WISHES -> {
                    activity.router.navigateTo(
                        FragmentScreen("favorite") { FavoritesFragment.newInstance(null) },
                        true
                    )
                }
                DeeplinkHandlerHelpers.CATEGORY -> {
                    // With no category id, MainActivity restarts itself with an error message.
                    // Other activity types do nothing.
                    val metaData = node.getMetaData("category_id")
                    if (metaData == null) {
                        if (activity is MainActivity) {
                            activity.showMessageRes(R.string.error_opening_deeplink)
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                            activity.finish()
                        }
                    } else {
                        // A plain id or a slug ending with the id; an empty part before the id negates it
                        val categoryId = metaData.toIntOrNull() ?: run {
                            // Traced: "shoes-42" gives 42, "shoes--42" splits into "shoes", "" and
                            // "42" and gives -42, and "shoes" gives null, which falls through to
                            // the error path.
                            val parts = metaData.split("-")
                            parts.last().toIntOrNull()?.let { id ->
                                val previous = parts.getOrNull(parts.lastIndex - 1)
                                if (previous != null && previous.isEmpty()) -id else id
                            }
                        }
                        if (categoryId != null) {
                            categoryNavigatorLazy.value.openCategory(categoryId.toLong(), source)
                        } else if (activity is MainActivity) {
                            activity.showMessageRes(R.string.error_opening_deeplink)
                            activity.startActivity(Intent(activity, MainActivity::class.java))
                            activity.finish()
                        }
                    }
                }
                DeeplinkHandlerHelpers.ORDER -> {
                    // Only a segment that parses as a Long sets generic_id. The outcome is found
                    // by searching the whole lowercased URI, so "success" anywhere wins over
                    // "fail", and a URI with neither word does nothing.
                    val oid = node.getMetaData("generic_id")?.toLongOrNull()
                    if (oid != null) {
                        when {
                            deeplinkUri.toString().lowercase(Locale.ROOT).contains("success") -> {
                                PaymentResultBottomSheet.newInstance(orderId = oid)
                                    .show(activity.supportFragmentManager, PaymentResultBottomSheet.TAG)
                            }
                            deeplinkUri.toString().lowercase(Locale.ROOT).contains("fail") -> {
                                Logger.d("Error making order with id=$oid")
                                if (activity is MainActivity) {
                                    activity.showMessageRes(R.string.error_making_order)
                                }
                            }
                        }
                    } else {
                        Logger.e(Exception("Failed to extract orderId from deeplink after payment"))
                    }
                }
                // The whole URI and its last path segment are passed to the web view screen.
                DeeplinkHandlerHelpers.PROMO -> {
                    activity.router.navigateTo(
                        Screens.webViewScreen(deeplinkUri.toString(), deeplinkUri.lastPathSegment, null),
                        true
                    )
                }
                // The profile tab is selected first, and only on MainActivity. The injected check
                // then picks the not-signed screen or the signed screen, which receives the chain
                // of nodes after the root.
                DeeplinkHandlerHelpers.USER -> {
                    if (activity is MainActivity) {
                        activity.selectTab(TabNavigator.Tab.PROFILE)
                    }
                    if (!authCheckerLazy.value()) {
                        activity.router.navigateTo(Screens.notSignedScreen(), true)
                    } else {
                        activity.router.navigateTo(Screens.signedScreen(node.nextNode), true)
                    }
                }
                DeeplinkHandlerHelpers.PERMISSIONS -> {
                    // Each "name" query value adds one permission group, and unknown names are
                    // skipped. The same name given twice adds its group twice.
                    val permissionsToRequest = mutableListOf<List<String>>()
                    deeplinkUri.getQueryParameters("name").forEach { name ->
                        when (name) {
                            "geo" -> {
                                permissionsToRequest.add(
                                    listOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                )
                            }
                            "notification" -> {
                                // POST_NOTIFICATIONS exists only from API 33, so below that
                                // "notification" adds nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    permissionsToRequest.add(listOf(Manifest.permission.POST_NOTIFICATIONS))
                                }
                            }
                        }
                    }
                    // The groups are queued on MainActivity and the request starts at once. Other
                    // activity types drop them.
                    if (activity is MainActivity) {
                        activity.pendingPermissions.addAll(permissionsToRequest)
                        activity.requestPendingPermissions()
                    }
                }
                DeeplinkHandlerHelpers.SEARCH -> {
                    // The search text comes from the "query" property of the root node. This is
                    // the only branch that passes false as the second navigation argument.
                    activity.router.navigateTo(
                        Screens.searchScreen(null, activity.scopeId, node.getQueryProperty("query"), true),
                        false
                    )
                }
                DeeplinkHandlerHelpers.PRODUCT -> {
                    // When the value is not numeric, the text after the last "-" is tried:
                    // "shoes-123" and "red-shoes-123" give 123.
                    val pid = node.getMetaData("product_id")?.toLongOrNull()
                        ?: node.getMetaData("product_id")
                            ?.substringAfterLast("-")
                            ?.toLongOrNull()
                    // String.toBoolean() is true only for "true" in any letter case. A missing
                    // value or any other text gives false.
                    val fromStreamers = node.getQueryProperty("fromStreamers")?.toBoolean() ?: false
                    // The id is narrowed with toInt() before opening the product. When no id can
                    // be parsed, MainActivity shows an error.
                    if (pid != null) {
                        productNavigatorLazy.value.openProduct(
                            navActivity, pid.toInt(), fromStreamers = fromStreamers
                        )
                    } else if (activity is MainActivity) {
                        activity.showMessageRes(R.string.error_opening_product)
                    }
                }
                // Each of these three branches calls its injected action with no data from the
                // URI.
                DeeplinkHandlerHelpers.CYDATO -> {
                    cydatoLazy.value()
                }
                DeeplinkHandlerHelpers.DRATANEX -> {
                    dratanexLazy.value()
                }
                DeeplinkHandlerHelpers.PEPSI -> {
                    promoCampaignLazy.value()
                }
                else -> {}
            }
        } else {
            // Links with no known root are offered to other apps. resolveActivity returns null
            // when nothing can handle ACTION_VIEW for the URI, and this app when only it takes the
            // link (its own hosts take every path): handed back, the link would come round again.
            val deeplinkIntent = Intent(Intent.ACTION_VIEW, deeplinkUri)
            val target = deeplinkIntent.resolveActivity(activity.packageManager)
            // A target in this app's own package is not started again, and the link is only
            // logged.
            if (target != null && target.packageName != activity.packageName) {
                activity.startActivity(deeplinkIntent)
            } else {
                Logger.d("Couldn't parse deeplink $deeplinkUri")
            }
        }
    }

    /**
     * intent.data takes precedence over the "deepLink" extra. "/faq" becomes "faq", a relative URI
     * with no host, so its one path segment is used to look up the root.
     */
    fun handleIntent(intent: Intent) {
        var deeplinkUri = intent.data
            ?: intent.extras?.getString("deepLink")?.let { Uri.parse(it) }
        if (deeplinkUri != null) {
            if (deeplinkUri.toString().firstOrNull() == '/') {
                deeplinkUri = Uri.parse(deeplinkUri.toString().substring(1))
            }
            handleDeeplink(deeplinkUri, null)
        }
        // This check runs whether or not a deeplink was found. A push intent that carries an
        // analytics URL starts a background coroutine.
        if (intent.hasExtra("PUSH_PROVIDER")) {
            intent.getStringExtra("open_push_analytics_url")?.let { url ->
                navActivity.lifecycleScope.launch {
                    HandleAnalyticsCoroutine(this@DeeplinkHandler, url).run()
                }
            }
        }
    }

    /**
     * These patterns are shared by every instance of the handler.
     */
    companion object {
        /**
         * The whole string must match. Text may follow the digits, and both "shoes-123" and
         * "shoes-1" match.
         */
        private val slugRegex = Regex("[^/]*-\\d+([^/].*)?")

        /**
         * The whole string must match: a scheme, an optional site part with an optional language
         * part, then any text without a slash.
         */
        private val appUrlRegex =
            Regex("(shopapp|http|https)://(shop.example/((ru|uz)/)?)?[^/]*")

        /**
         * The first custom handler uses these to match the site root with an optional language,
         * the same root followed by a query, or the custom scheme with only a query.
         */
        private val knownLinkPatterns = listOf(
            Regex(".*://shop.example(/ru|/uz)?$"),
            Regex(".*://shop.example(/ru|/uz)?(/)?\\?.+$"),
            Regex("shopapp://\\?.+")
        )
    }
}

/**
 * Names the same class, so code may use either name.
 */
typealias DeepLinkRootHandler = DeeplinkHandler
