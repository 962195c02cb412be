package scratch13;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class Scratch13Test {
    @Test
    public void explore() {
        AppDriver app = new AppDriver().login("13800000001");
        app.click("rb_study").settle(1000);
        app.tree(app.top(), "");
    }
}
