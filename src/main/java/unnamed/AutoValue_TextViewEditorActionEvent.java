/*
 * Immutable value holding a TextView, an editor action id and an optional KeyEvent, with equality
 * and hashing over all three fields. The constructor rejects a null view, so only keyEvent can be
 * null, and equals and hashCode both treat a null keyEvent as matching only another null.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

public final class AutoValue_TextViewEditorActionEvent extends TextViewEditorActionEvent {

  public final TextView view;
  public final int actionId;
  public final KeyEvent keyEvent;

  public AutoValue_TextViewEditorActionEvent(
      TextView view,
      int actionId,
      @Nullable KeyEvent keyEvent) {
    // The view is required, and this early check is what lets equals and hashCode call view.equals
    // and view.hashCode without null guards.
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
    this.actionId = actionId;
    this.keyEvent = keyEvent;
  }

  @NonNull
  @Override
  public TextView view() {
    return view;
  }

  @Override
  public int actionId() {
    return actionId;
  }

  @Nullable
  @Override
  public KeyEvent keyEvent() {
    return keyEvent;
  }

  @Override
  public String toString() {
    return "TextViewEditorActionEvent{"
         + "view=" + view + ", "
         + "actionId=" + actionId + ", "
         + "keyEvent=" + keyEvent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any TextViewEditorActionEvent, not only this class, by reading the other side
    // through its accessors.
    if (o instanceof TextViewEditorActionEvent) {
      TextViewEditorActionEvent that = (TextViewEditorActionEvent) o;
      return (this.view.equals(that.view()))
           && (this.actionId == that.actionId())
           && ((this.keyEvent == null) ? (that.keyEvent() == null) : this.keyEvent.equals(that.keyEvent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Start at 1, then for each field in order multiply by 1000003 and XOR in the field's hash.
    // The int actionId goes in as is, and a null keyEvent adds 0, which agrees with equals
    // treating two null key events as equal.
    int h = 1;
    h *= 1000003;
    h ^= view.hashCode();
    h *= 1000003;
    h ^= actionId;
    h *= 1000003;
    h ^= (keyEvent == null) ? 0 : keyEvent.hashCode();
    return h;
  }

}
