/*
 * Lists learned infrared keys followed by one trailing add-key item, and forwards taps, long
 * presses and add requests to optional callbacks. getItemViewType marks the slot after the last
 * key as the add item, and onCreateViewHolder inflates one of two layouts by type.
 * onBindViewHolder then wires listeners that report the row position. The key list is held by
 * reference, so changes to it show only after the adapter is notified.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;

import java.util.List;

public class CustomLearnMoreKeyAdapter extends RecyclerView.Adapter {

    /**
     * View type for a row backed by an entry in infraredCodeBeanList.
     */
    public static final int keyViewType = 1;
    /**
     * View type for the trailing add-key item, which has no backing entry.
     */
    public static final int addKeyViewType = 2;

    public Context context;
    public List<InfraredCodeBean> infraredCodeBeanList;
    public OnClickKeyListener onClickKeyListener;
    public OnLongClickKeyListener onLongClickKeyListener;
    public AddKeyListener addKeyListener;

    public CustomLearnMoreKeyAdapter(Context context, List<InfraredCodeBean> infraredCodeBeanList) {
        this.context = context;
        this.infraredCodeBeanList = infraredCodeBeanList;
    }

    @Override
    public int getItemCount() {
        // One extra item at the end for the add-key button
        return infraredCodeBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the one just past the last key, e.g. position 3
        // when there are three keys; every earlier position is a key row.
        if (position == infraredCodeBeanList.size()) {
            return addKeyViewType;
        }
        return keyViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, and a key row reads its entry
        // at position, so the list must still hold that index when binding runs.
        if (holder instanceof KeyNameViewHolder) {
            KeyNameViewHolder keyNameViewHolder = (KeyNameViewHolder) holder;
            keyNameViewHolder.keyNameView.setText(infraredCodeBeanList.get(position).getKeyName());
            // Each listener keeps the position passed to this bind and reports that index until
            // the row is bound again.
            keyNameViewHolder.keyNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Callbacks are optional: with none set, a tap does nothing.
                    if (onClickKeyListener != null) {
                        onClickKeyListener.onClickKey(position);
                    }
                }
            });
            keyNameViewHolder.keyNameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onLongClickKeyListener != null) {
                        onLongClickKeyListener.onLongClickKey(position);
                        // Consuming the long press keeps the click listener from also firing
                        // when the finger lifts.
                        return true;
                    }
                    // With no long-click listener the press stays unconsumed, so a tap still follows.
                    return false;
                }
            });
        } else if (holder instanceof AddKeyViewHolder) {
            AddKeyViewHolder addKeyViewHolder = (AddKeyViewHolder) holder;
            addKeyViewHolder.addKeyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addKeyListener != null) {
                        addKeyListener.addKey();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than keyViewType inflates the add-key layout.
        if (viewType == keyViewType) {
            View keyNameView = LayoutInflater.from(context).inflate(R.layout.adapter_custom_learn_more_key, parent, false);
            return new KeyNameViewHolder(keyNameView);
        }
        View addKeyView = LayoutInflater.from(context).inflate(R.layout.adapter_add_custom_learn_more_key, parent, false);
        return new AddKeyViewHolder(addKeyView);
    }

    /**
     * Only the reference is swapped; RecyclerView redraws after one of the adapter's notify
     * methods is called.
     */
    public void setInfraredCodeBeanList(List<InfraredCodeBean> infraredCodeBeanList) {
        this.infraredCodeBeanList = infraredCodeBeanList;
    }

    public void setOnClickKeyListener(OnClickKeyListener onClickKeyListener) {
        this.onClickKeyListener = onClickKeyListener;
    }

    public void setOnLongClickKeyListener(OnLongClickKeyListener onLongClickKeyListener) {
        this.onLongClickKeyListener = onLongClickKeyListener;
    }

    public void setAddKeyListener(AddKeyListener addKeyListener) {
        this.addKeyListener = addKeyListener;
    }

    public interface OnClickKeyListener {

        void onClickKey(int position);

    }

    public interface OnLongClickKeyListener {

        void onLongClickKey(int position);

    }

    public interface AddKeyListener {

        void addKey();

    }

    public static class KeyNameViewHolder extends RecyclerView.ViewHolder {

        public TextView keyNameView;

        public KeyNameViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain tv_key_name; otherwise keyNameView is null and
            // binding throws.
            keyNameView = itemView.findViewById(R.id.tv_key_name);
        }
    }

    public static class AddKeyViewHolder extends RecyclerView.ViewHolder {

        public TextView addKeyView;

        public AddKeyViewHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain tv_add_key; otherwise addKeyView is null and
            // binding throws.
            addKeyView = itemView.findViewById(R.id.tv_add_key);
        }
    }

}
