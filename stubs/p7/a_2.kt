// AndroidX ViewBinding under its obfuscated name. androidx.viewbinding is not served here; the tree's readable
// name for it is binding.LayoutBinding (a binding.ViewBinding that finds its root view), so this name is one.
package p7

interface a_2 : binding.LayoutBinding
