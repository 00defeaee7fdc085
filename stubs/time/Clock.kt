// Stand-in for the clock type FirebaseAppCallback takes (time.Clock, declared nowhere in the tree):
// the JDK's java.time.Clock under the used name.
package time

typealias Clock = java.time.Clock
