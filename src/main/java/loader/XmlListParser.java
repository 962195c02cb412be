/*
 * Flattens repeated XML records into string maps, one per element named tagName. current tracks
 * which record's children are being collected.
 */
package loader;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Pull-parses an XML document into one map per element of the given name, in document order.
 * Each map holds that element's attributes and the text of each child element under the child's
 * name, e.g. {@code <info><versionCode>12</versionCode></info>} gives {versionCode=12}.
 */
public class XmlListParser {

    /**
     * Reads the stream to its end and closes it; malformed XML or a null stream throws.
     */
    public static List<HashMap<String, String>> parse(InputStream input, String tagName) throws Exception {
        List<HashMap<String, String>> list = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take it from the XML declaration or from the stream
            // itself.
            parser.setInput(input, null);
            HashMap<String, String> current = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals(tagName)) {
                        // A new record opens with its attributes put in first, so a child element
                        // with an attribute's name overwrites that attribute.
                        current = new HashMap<>();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            current.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        }
                        list.add(current);
                    } else if (current != null) {
                        // Only elements inside an open record are read. nextText moves to the
                        // child's end tag and throws if the child has elements of its own. A
                        // repeated child name keeps its last value.
                        current.put(parser.getName(), parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals(tagName)) {
                    // Closing the record stops collection, so elements between records are
                    // skipped.
                    current = null;
                }
                event = parser.next();
            }
        } finally {
            if (input != null) {
                input.close();
            }
        }
        return list;
    }
}
