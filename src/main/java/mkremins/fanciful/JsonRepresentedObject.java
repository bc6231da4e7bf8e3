/*
 * Lets an object write itself as JSON to a Gson JsonWriter.
 */
package mkremins.fanciful;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

interface JsonRepresentedObject {
	void writeJson(JsonWriter json) throws IOException;
}
