/*
 * Checks that a version file served over HTTP comes back from StreamLoader.open and
 * XmlListParser.parse as one map per info element, keyed by child tag with that element's text as
 * value. Each test gets a fresh MockWebServer, started before it and shut down after it.
 */
package loader;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The version file as MainActivity.checkUpdate reads it: fetched by StreamLoader, one map per
 * &lt;info&gt; element by XmlListParser.
 */
@RunWith(RobolectricTestRunner.class)
public class XmlListParserTest {
    /**
     * A format string: %d takes the versionCode and %%20 leaves a literal %20 in the body, which
     * the test expects back undecoded.
     */
    static final String VERSION_XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<update>\n"
            + "  <info>\n"
            + "    <versionCode>%d</versionCode>\n"
            + "    <versionName>2.1.0</versionName>\n"
            + "    <updateUrl>http://download.service.example/app%%20release.apk</updateUrl>\n"
            + "    <size>1024</size>\n"
            + "    <md5> 0cc175b9c0f1b6a831c399e269772661 </md5>\n"
            + "    <description>修复已知问题</description>\n"
            + "    <forceupdate>1</forceupdate>\n"
            + "  </info>\n"
            + "</update>\n";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void readsEachInfoElementIntoAMap() throws Exception {
        // Only one response is queued, matching the single request each test makes.
        server.enqueue(new MockResponse().setBody(String.format(VERSION_XML, 21)));

        List<HashMap<String, String>> list = XmlListParser.parse(
                StreamLoader.open(server.url("/package/version_s.xml").toString()), "info");

        assertEquals(1, list.size());
        HashMap<String, String> info = list.get(0);
        assertEquals("21", info.get("versionCode"));
        assertEquals("2.1.0", info.get("versionName"));
        assertEquals("http://download.service.example/app%20release.apk", info.get("updateUrl"));
        assertEquals("1024", info.get("size"));
        // The surrounding spaces are kept, so values are not trimmed.
        assertEquals(" 0cc175b9c0f1b6a831c399e269772661 ", info.get("md5"));
        assertEquals("修复已知问题", info.get("description"));
        assertEquals("1", info.get("forceupdate"));
    }

    /**
     * expected = Exception.class accepts any exception type, so it is not pinned whether open or
     * parse throws on the 404.
     */
    @Test(expected = Exception.class)
    public void anUnreachableFileEndsInAnException() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        XmlListParser.parse(StreamLoader.open(server.url("/package/version_s.xml").toString()), "info");
    }
}
