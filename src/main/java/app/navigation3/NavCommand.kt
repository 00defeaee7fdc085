package app.navigation3

/**
 * A navigation command that a [Router] hands to its [Navigator]; the app's commands are Cicerone commands, so a
 * navigator also takes Cicerone's own (such as Back).
 */
interface NavCommand : com.github.terrakok.cicerone.Command
