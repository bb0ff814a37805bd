/*
 * Request manager tree node with no descendants: getDescendants always returns the shared
 * immutable empty set, so callers can't add to it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/** A no-op {@link RequestManagerTreeNode}. */
public final class EmptyRequestManagerTreeNode implements RequestManagerTreeNode {
  @NonNull
  @Override
  public Set<RequestManager> getDescendants() {
    return Collections.emptySet();
  }
}
