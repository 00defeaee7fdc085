// Obfuscated name of AndroidX lifecycle's CreationExtras (served), the owner the view-model
// parameter holder (app.viewmodel3.ComponentRegistry) is built from.
package app.viewmodel

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
