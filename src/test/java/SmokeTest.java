import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class) @org.robolectric.annotation.Config(application = android.app.Application.class)
public class SmokeTest {
  @Test public void runs() throws Exception {
    android.content.Context c = RuntimeEnvironment.getApplication();
    assertNotNull(c.getAssets().open("futura.ttf"));
    assertNotNull(android.graphics.Typeface.createFromAsset(c.getAssets(), "futura.ttf"));
  }
}
