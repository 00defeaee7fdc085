/*
 * Two analytics provider constants, MiveVik and Adjust, with no properties.
 */
package analytics5

public enum class AnalyticsProvider {
	MiveVik, Adjust
}
