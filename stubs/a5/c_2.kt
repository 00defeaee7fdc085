// The member of the R8-merged class a5.c_2 that stands for AndroidX DataStore (this file holds only that):
// its no-argument form is NoOpCorruptionHandler, which handles no corruption; h4.p_2 leaves corruption to
// the served store, whose default does the same.
package a5

class c_2
