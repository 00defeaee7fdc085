package routing

/**
 * The router of one screen scope; MainActivity holds one for its navigator and scope.
 */
interface ScreenRouter
