/*
 * Runs the object through an ObjectOutputStream into memory and Base64-encodes the bytes;
 * deserialize decodes and reads them back, so a string from serialize rebuilds a copy with the
 * same field values.
 */
package nostalgia.framework.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

/**
 * Turns a Serializable object into a Base64 String that a preferences file can hold, and back.
 */
public class ObjectSerializer {

    public static String serialize(Serializable obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Try-with-resources closes the stream before toByteArray, so any data it still buffers is
        // written out first.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    public static Object deserialize(String str) throws IOException {
        // Text that is not valid Base64 makes the decoder throw IllegalArgumentException, which is
        // not turned into an IOException here.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(str)))) {
            return in.readObject();
        } catch (ClassNotFoundException e) {
            // The missing-class case is wrapped so callers deal with a single checked exception
            // type.
            throw new IOException(e);
        }
    }
}
