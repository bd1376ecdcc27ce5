// Stand-in for the LinkageRecyclerView library, written for this app from its call sites; not the library's code.
package com.kunminx.linkage;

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

/**
 * Two linked lists side by side: the group headers on the left, every group's header and items on
 * the right (then a footer). Tapping a group on the left scrolls the right list to its header.
 */
public class LinkageRecyclerView<T extends BaseGroupedItem.ItemInfo> extends LinearLayout {

    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    private final RecyclerView primary;
    private final RecyclerView secondary;
    private final List<String> groups = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private List<BaseGroupedItem<T>> items = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig<T> secondaryConfig;
    private boolean gridMode;
    /**
     * Only a tap on the group list changes selectedGroup in this stub, whereas the library also
     * moves the group selection as the item list is scrolled and keeps the current group's header
     * pinned above that list.
     */
    private int selectedGroup;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        secondary = new RecyclerView(context);
        addView(primary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(secondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3f));
    }

    public void init(List<BaseGroupedItem<T>> linkageItems, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        this.items = linkageItems;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        groups.clear();
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                groups.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        selectedGroup = 0;
        primary.setAdapter(new PrimaryAdapter());
        setGridMode(gridMode);
    }

    public void setGridMode(boolean grid) {
        gridMode = grid;
        if (grid && secondaryConfig != null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), secondaryConfig.getSpanCountOfGridMode());
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < items.size() && !items.get(position).isHeader ? 1 : manager.getSpanCount();
                }
            });
            secondary.setLayoutManager(manager);
        } else {
            secondary.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (secondaryConfig != null) {
            secondary.setAdapter(new SecondaryAdapter());
        }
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
            String title = groups.get(position);
            primaryConfig.onBindViewHolder(holder, position == selectedGroup, title);
            holder.itemView.findViewById(primaryConfig.getRootViewId()).setOnClickListener(v -> {
                int group = holder.getBindingAdapterPosition();
                selectedGroup = group;
                notifyDataSetChanged();
                ((LinearLayoutManager) secondary.getLayoutManager()).scrollToPositionWithOffset(headerPositions.get(group), 0);
                primaryConfig.onItemClick(holder, v, title);
            });
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<LinkageSecondaryViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return position == items.size() ? FOOTER : items.get(position).isHeader ? HEADER : ITEM;
        }

        @NonNull
        @Override
        public LinkageSecondaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
        public void onBindViewHolder(@NonNull LinkageSecondaryViewHolder holder, int position) {
            if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, null);
            } else if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                ((TextView) holder.getView(secondaryConfig.getHeaderTextViewId())).setText(items.get(position).header);
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
            } else {
                secondaryConfig.onBindViewHolder(holder, items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.isEmpty() ? 0 : items.size() + 1;
        }
    }
}
