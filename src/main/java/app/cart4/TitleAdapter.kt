/*
 * Maps a JSON object with a single "title" field to CartNewQLModel.Value and back.
 */
package app.cart4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TitleAdapter : Adapter<CartNewQLModel.Value>
{
    val RESPONSE_NAMES      =   listOf( "title" )

    override fun fromJson( reader: JsonReader, customScalarAdapters: CustomScalarAdapters ): CartNewQLModel.Value
	{
		var title : String? = null
		// Reads for as long as the next name is "title". A repeated title overwrites the earlier
		// one. If no title was read, the !! below throws.
		while( reader.selectName( RESPONSE_NAMES ) == 0 ){
			title = StringAdapter.fromJson( reader, customScalarAdapters )
		}
		return CartNewQLModel.Value( title!! )
	}
    override fun toJson( writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartNewQLModel.Value )
    {
        writer.name( "title" )
	    StringAdapter.toJson( writer, customScalarAdapters, value.title )
	}

}
