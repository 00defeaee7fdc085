package logging

/** The app's log under the name the main screen and the filters reach it by. */
typealias AppLog = Logger
