package scratch10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import launcher.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class Scratch10Test {
    @Test
    public void dump() {
        AppDriver app = new AppDriver().login("13800000001");
        app.settle(1000);
        System.out.println("TOP: " + app.top());
        app.tree(app.top(), "");
        System.out.println("ACT: " + app.activity());
        app.tree(app.activity().getWindow().getDecorView(), "");
    }
}
