// The used R8 name of Retrofit's @Multipart annotation.
package sv

typealias l_2 = retrofit2.http.Multipart
