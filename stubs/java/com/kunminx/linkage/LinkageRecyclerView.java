// Stand-in for the unserved linkage-recyclerview library (com.kunminx.linkage): only the members this app calls.
// Group titles on the left, the groups' headers, items and footers on the right; tapping a title scrolls
// the right list to that group, scrolling the right list selects its group on the left.
package com.kunminx.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    private final RecyclerView primaryList;
    private final RecyclerView secondaryList;
    /** Right-hand rows; a footer row carries its group's header row. */
    private final List<BaseGroupedItem<T>> rows = new ArrayList<>();
    private final List<Integer> rowTypes = new ArrayList<>();
    private final List<Integer> rowGroups = new ArrayList<>();
    private final List<String> groupTitles = new ArrayList<>();
    private final List<Integer> groupPositions = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig<T> secondaryConfig;
    private boolean gridMode;
    private int selectedGroup;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primaryList = new RecyclerView(context);
        secondaryList = new RecyclerView(context);
        addView(primaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        addView(secondaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3f));
        primaryList.setLayoutManager(new LinearLayoutManager(context));
        secondaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (!(lm instanceof LinearLayoutManager) || rows.isEmpty()) return;
                int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                if (first >= 0 && first < rowGroups.size()) select(rowGroups.get(first));
            }
        });
    }

    public void init(List<? extends BaseGroupedItem<T>> list, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        rows.clear();
        rowTypes.clear();
        rowGroups.clear();
        groupTitles.clear();
        groupPositions.clear();
        BaseGroupedItem<T> header = null;
        for (BaseGroupedItem<T> item : list) {
            if (item.isHeader) {
                if (header != null) addRow(header, FOOTER);
                header = item;
                groupTitles.add(item.header);
                groupPositions.add(rows.size());
                addRow(item, HEADER);
            } else {
                addRow(item, ITEM);
            }
        }
        if (header != null) addRow(header, FOOTER);
        selectedGroup = 0;
        primaryList.setAdapter(new PrimaryAdapter());
        applyLayout();
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        applyLayout();
    }

    private void addRow(BaseGroupedItem<T> item, int type) {
        rows.add(item);
        rowTypes.add(type);
        rowGroups.add(Math.max(0, groupTitles.size() - 1));
    }

    private void applyLayout() {
        if (secondaryConfig == null) return;
        if (gridMode) {
            int span = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
            GridLayoutManager grid = new GridLayoutManager(getContext(), span);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return rowTypes.get(position) == ITEM ? 1 : span;
                }
            });
            secondaryList.setLayoutManager(grid);
        } else {
            secondaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        secondaryList.setAdapter(new SecondaryAdapter());
    }

    @SuppressLint("NotifyDataSetChanged")
    private void select(int group) {
        if (group == selectedGroup) return;
        selectedGroup = group;
        RecyclerView.Adapter<?> adapter = primaryList.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
            return new LinkagePrimaryViewHolder(view, primaryConfig.getGroupTitleViewId());
        }

        @Override
        public void onBindViewHolder(@NonNull LinkagePrimaryViewHolder holder, int position) {
            primaryConfig.onBindViewHolder(holder, position == selectedGroup, groupTitles.get(position));
            View root = holder.itemView.findViewById(primaryConfig.getRootViewId());
            (root != null ? root : holder.itemView).setOnClickListener(v -> {
                int group = holder.getBindingAdapterPosition();
                if (group == RecyclerView.NO_POSITION) return;
                select(group);
                RecyclerView.LayoutManager lm = secondaryList.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(groupPositions.get(group), 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return groupTitles.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rowTypes.get(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
            }
            if (viewType == FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false));
            }
            int layout = gridMode ? secondaryConfig.getGridLayoutId() : secondaryConfig.getLinearLayoutId();
            return new LinkageSecondaryViewHolder(inflater.inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseGroupedItem<T> item = rows.get(position);
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                View title = holder.itemView.findViewById(secondaryConfig.getHeaderTextViewId());
                if (title instanceof TextView) ((TextView) title).setText(item.header);
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, item);
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
