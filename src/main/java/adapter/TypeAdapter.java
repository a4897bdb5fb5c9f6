package adapter;

import java.io.IOException;

import stream.JsonReader;
import stream.JsonToken;
import stream.JsonWriter;
import tree.JsonTreeWriter;

/**
 * A type adapter for a specific type {@code T}. Type adapters read and write Java objects to JSON.
 *
 * @param <T> The Java class that this adapter serializes and deserializes from JSON.
 */
public abstract class TypeAdapter<T> {

  /** Writes one JSON value (an array, object, string, number, true, false, or null). */
  public abstract void write(JsonWriter out, T value) throws IOException;

  /**
   * Converts {@code value} to a JSON tree.
   *
   * @param value must be an instance of {@code <T>}, possibly {@code null}.
   */
  public final JsonElement toJson(T value) {
    // Writing into a tree writer builds the JSON tree in memory, so the only IOException expected
    // here is one raised by the subclass's write.
    try {
      JsonTreeWriter jsonWriter = new JsonTreeWriter();
      write(jsonWriter, value);
      return jsonWriter.get();
    } catch (IOException e) {
      // The checked IOException is rethrown unchecked, so toJson callers need no throws clause.
      throw new JsonIOException(e);
    }
  }

  /**
   * Reads one JSON value (an array, object, string, number, true, false or null) and converts it to
   * a Java object. Returns the converted object.
   *
   * @return the converted Java object. May be {@code null}.
   */
  public abstract T read(JsonReader in);

  /**
   * Returns a type adapter that writes JSON {@code null} for a {@code null} value and reads JSON
   * {@code null} as {@code null}.
   */
  public final TypeAdapter<T> nullSafe() {
    return new TypeAdapter<T>() {
      @Override public void write(JsonWriter out, T value) throws IOException {
        // A null value is written here, so the wrapped adapter's write never receives null.
        if (value == null) {
          out.nullValue();
        } else {
          TypeAdapter.this.write(out, value);
        }
      }
      @Override public T read(JsonReader reader) {
        // Peek does not consume the token. nextNull must consume it so the reader moves past the
        // null, and the wrapped adapter never sees a JSON null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          return null;
        }
        return TypeAdapter.this.read(reader);
      }
    };
  }

}
