package app.browser

import logging.Logger

/** The logger the web-page bridges write to: the app's Logger. */
fun appLogger(): Logger = Logger
