package mainpage

import app.home.blocks.HomeBlock
import mobile.actions.MobileActionsBlock

// Drops mobile action blocks from the top views
internal val ItemFilter: (List<HomeBlock>) -> List<HomeBlock> = { list ->
    list.filter { it !is MobileActionsBlock }
}
