package app.home.blocks

/**
 * A home block that plays media (streams).
 */
interface PlayableBlock
