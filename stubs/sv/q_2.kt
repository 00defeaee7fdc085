// The used R8 name of Retrofit's @Part annotation.
package sv

typealias q_2 = retrofit2.http.Part
