/*
 * Holds one terminal identifier; as a plain class, its equality is by reference.
 */
package com.caltetix.android.data_classes

class TerminalInfo (val terminalId: String)
