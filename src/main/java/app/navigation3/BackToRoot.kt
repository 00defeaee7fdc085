package app.navigation3

import com.github.terrakok.cicerone.Command

/**
 * Back one screen: the navigator pops the top back-stack entry, one for each command (a root shown without an entry
 * stays).
 */
class BackToRoot : Command
