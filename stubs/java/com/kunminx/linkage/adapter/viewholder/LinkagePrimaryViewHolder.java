// Stand-in for the unserved linkage-recyclerview library (com.kunminx.linkage): only the members this app calls.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinkagePrimaryViewHolder extends RecyclerView.ViewHolder {

    private final View groupTitle;

    public LinkagePrimaryViewHolder(@NonNull View itemView, int groupTitleViewId) {
        super(itemView);
        groupTitle = itemView.findViewById(groupTitleViewId);
    }

    public View getGroupTitle() {
        return groupTitle;
    }
}
