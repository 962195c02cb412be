package scratch12;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class Scratch12Test {
    @Test
    public void run() {
        AppDriver app = new AppDriver().login("13800000001");
        app.click("rb_mine").click("iv_compile").settle(1000);
        System.out.println("TOP " + app.activity());
        app.tree(app.top(), "");
    }
}
