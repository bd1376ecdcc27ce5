package com.weldemex.kuozhi.v4.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A list of items in titled groups: the rows are the items of every group in the titles' order;
 * GroupItemDecoration draws each group's title over its first row.
 */
public abstract class GroupRecyclerAdapter<Parent, Child> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final LayoutInflater mInflater;
    private final List<Child> items = new ArrayList<>();
    /** The group title of each row. */
    private final List<Parent> rowGroups = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Shows the groups' items, group after group in the order of {@code titles}. */
    protected void resetGroups(LinkedHashMap<Parent, List<Child>> groups, List<Parent> titles) {
        items.clear();
        rowGroups.clear();
        for (Parent title : titles) {
            List<Child> children = groups.get(title);
            if (children == null) {
                continue;
            }
            for (Child child : children) {
                items.add(child);
                rowGroups.add(title);
            }
        }
        notifyDataSetChanged();
    }

    /** The title of the group the row belongs to. */
    public Parent getGroup(int position) {
        return rowGroups.get(position);
    }

    /** Whether the row is the first of its group. */
    public boolean isGroupStart(int position) {
        return position == 0 || !rowGroups.get(position).equals(rowGroups.get(position - 1));
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, Child item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
