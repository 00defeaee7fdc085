package fetch

/**
 * Fetches the package names of the apps that may open a payment link, in the background of its caller;
 * after [dispose] it reports nothing more ([app.links.AssetLinksFetcher] reads them from an asset
 * links list).
 */
interface Fetcher<T> {

    /** Reports the result once through [onSuccess], or the failure once through [onError]. */
    fun fetchPackageNames(onSuccess: (T) -> Unit, onError: (Exception) -> Unit)

    fun dispose()
}
