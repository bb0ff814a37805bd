/*
 * Handler that forwards each message to a wrapped handler's handleMessage on its own looper. It
 * catches BadTokenException and IllegalStateException from that call and prints their stack traces
 * instead of letting them propagate.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

public final class SafeHandler extends Handler {
  public final Handler target;

  public SafeHandler(Handler target) {
    this.target = target;
  }

  @Override public void handleMessage(Message msg) {
    try {
      target.handleMessage(msg);
    } catch (WindowManager.BadTokenException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }
}
