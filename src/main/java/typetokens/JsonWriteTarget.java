/*
 * Gson's TypeToken under the name the model's tokens use: a subclass's type argument is the type
 * that Gson reads and writes JSON as.
 */
package typetokens;

import com.google.gson.reflect.TypeToken;

public abstract class JsonWriteTarget<T> extends TypeToken<T> {
}
