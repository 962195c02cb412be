/*
 * Reads an input stream to its end in 2048-byte chunks, closes it and decodes all the bytes as
 * UTF-8 into one string; BaseObserver uses it for reply bodies.
 */
package callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static String readStream(InputStream input) throws IOException {
        ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[2048];
        int length = 0;
        while ((length = input.read(buffer)) != -1) {
            outputSteam.write(buffer, 0, length);
        }
        input.close();
        return new String(outputSteam.toByteArray(), "UTF-8");
    }
}
