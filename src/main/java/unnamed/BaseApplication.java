package unnamed;

import android.app.Application;

/** The app's application base. */
public class BaseApplication extends Application {
}
