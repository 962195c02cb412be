package scratch12;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class Scratch12Test {
    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().loginHome("13800000001");
        app.tree(app.top(), "");
    }
}
