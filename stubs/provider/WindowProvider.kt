// provider.WindowProvider: Compose's DialogWindowProvider (the view of a Compose dialog that holds its window).
package provider

typealias WindowProvider = androidx.compose.ui.window.DialogWindowProvider
