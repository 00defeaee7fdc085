/*
 * Maps a JSON object with "official" and "title" fields to CartNewQLModel.Shop and back. fromJson
 * reads both fields by name in any order and then builds the Shop. toJson writes them as official,
 * then title.
 */
package app.cart4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfficialTitleAdapter : Adapter<CartNewQLModel.Shop>
{
    val RESPONSE_NAMES      =   listOf( "official", "title")


    override fun fromJson( reader: JsonReader, customScalarAdapters: CustomScalarAdapters ): CartNewQLModel.Shop
	{
	    var official  : Boolean? = null
	    var title     : String?  = null
	    // selectName gives the index of the next field in RESPONSE_NAMES. Any other result ends
	    // the read. If either field never appeared, the !! throws a NullPointerException.
	    while( true ){ when( reader.selectName( RESPONSE_NAMES )){

		0 ->   official = BooleanAdapter.fromJson( reader, customScalarAdapters )
	    1 ->   title    = StringAdapter.fromJson( reader, customScalarAdapters )
		else ->
			return CartNewQLModel.Shop( official!!, title!! )
	}
	}
    }
    override fun toJson( writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Shop )
    {
	     writer.name( "official" )
	     BooleanAdapter.toJson( writer, customScalarAdapters, value.official )
	     writer.name( "title" )
	     StringAdapter.toJson( writer, customScalarAdapters, value.title )
    }
}
