// The used name of Cicerone's navigation Command, which the app's own commands (Forward, Replace, BackTo)
// implement and its FragmentNavigator applies.
package app.navigation3

typealias NavCommand = com.github.terrakok.cicerone.Command
