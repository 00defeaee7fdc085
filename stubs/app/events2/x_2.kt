// app.events2.x_2 is the Compose Color constants holder j1.x_2 under the package the decompiled files name.
package app.events2

typealias x_2 = j1.x_2
