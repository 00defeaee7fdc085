// The used R8 name of Retrofit's @Query annotation.
package sv

typealias t_2 = retrofit2.http.Query
