/*
 * An h_2 receiver lambda with an empty body, so it changes nothing.
 */
package app.gallery.image

import va.h_2

val NoOpRequestOptionsInitializer: h_2.() -> Unit = {}
