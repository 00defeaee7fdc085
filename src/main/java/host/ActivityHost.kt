package host

/**
 * The activity that hosts the app's screens (the product video screen requires its activity to be one).
 */
interface ActivityHost
