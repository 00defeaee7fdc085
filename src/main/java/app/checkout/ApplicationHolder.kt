/*
 * Holds one Application instance, given at construction and exposed as a read-only property.
 */
package app.checkout

import android.app.Application

class ApplicationHolder (val application: Application)
