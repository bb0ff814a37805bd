/*
 * Registers as component callbacks without acting on anything: attach, configuration changes and
 * memory trimming are all empty. onLowMemory only forwards to onTrimMemory with
 * TRIM_MEMORY_UI_HIDDEN, which does nothing either.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.O)
public final class NoOpComponentCallbacks implements ActivityAware, ComponentCallbacks2 {
    @Override
    public void attach(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Do nothing.
    }

    @Override
    public void onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    @Override
    public void onTrimMemory(int level) {
        // Do nothing.
    }
}
