/*
 * Turns a map produced by a subclass's createMap into Base64 text through Java object
 * serialization, and turns such text back into a HashMap with decodeMap. I/O and class-lookup
 * failures come back as null rather than as exceptions.
 */
package app.core;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public abstract class SerializableHashMap {
    public abstract HashMap createMap();

    /**
     * Any string conversion of this object serializes a fresh createMap() result; an IOException,
     * e.g. a NotSerializableException from a map value, yields null.
     */
    @Override
    public final String toString() {
        HashMap createMap = createMap();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(createMap);
            objectOutputStream.close();
            // Flag 0 is Base64.DEFAULT, which inserts line breaks in long output; decodeMap
            // decodes with the same flag.
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        } catch (IOException e) {
            return null;
        }
    }

    // Reverses toString(): Base64 text back into the serialized map, or null.
    public static HashMap decodeMap(String str) {
        // Null or empty input skips decoding and falls through to the final null.
        if (!TextUtils.isEmpty(str)) {
            try {
                return (HashMap) new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str.getBytes(), 0))).readObject();
            } catch (IOException e) {
                // Both catch paths log the same tag and message and end with null, the IOException
                // one directly and the ClassNotFoundException one through the final return.
                Log.d("je", "decode object failure");
                return null;
            } catch (ClassNotFoundException e) {
                Log.d("je", "decode object failure");
            }
        }
        return null;
    }
}
