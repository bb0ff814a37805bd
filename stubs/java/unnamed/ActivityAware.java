// Stand-in for the ActivityAware interface that unnamed.NoOpComponentCallbacks implements (its library is not in
// the sources): only the member it implements.
package unnamed;

import android.app.Activity;

public interface ActivityAware {
    void attach(Activity activity);
}
