// The used R8 name of Retrofit's @GET annotation.
package sv

typealias f_2 = retrofit2.http.GET
