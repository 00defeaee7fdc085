package limit.deeplink

import di.navigation.DeepLinkHandler

/** The landing's link service over the app's deep-link handler; the limit module registers it, nothing calls it. */
class DeepLinkService(private val deepLinkHandler: DeepLinkHandler)
