// AndroidX Room's RoomDatabase under the readable name that AnalyticsDatabase uses: the same class as a7.s_2.
package a7

typealias RoomDatabase = s_2
