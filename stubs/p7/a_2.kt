// AndroidX ViewBinding under its obfuscated name. androidx.viewbinding is not served here, and the generated
// binding classes that implement this name declare no getRoot(), so it stands as the bindings' marker type.
package p7

interface a_2
