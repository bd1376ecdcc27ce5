/*
 * Keeps one list, photos, that the adapter, the drag callback and the public setters all read and
 * change. The adapter shows one cell per path, plus a trailing "+" cell when showsPlus allows it.
 * Each setter that changes the list or its limits refreshes the whole adapter, while a drag moves
 * one item and reports only that move. Delegate callbacks receive this same live list rather than
 * a copy.
 */
package com.selrivel.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrivel.course.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The photo grid of the ask screen (three to a row, items from bga_pp_item_nine_photo2): the chosen
 * photos, each with a delete mark, then a "+" cell while fewer than maxItemCount are chosen. Taps
 * go to the Delegate; when sortable, a long press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout2 extends RecyclerView {

    /**
     * Each callback passes the live photos list, and its positions are adapter positions read at
     * the moment of the tap or move.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> photos = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    /**
     * Upper bound on chosen photos: addMoreData stops filling at this number, and the "+" cell
     * disappears once photos reaches it.
     */
    private int maxItemCount = 9;
    /**
     * When false, the "+" cell is never shown, whatever the count.
     */
    private boolean plusEnable = true;
    /**
     * This is read through isLongPressDragEnabled on each long press, so a change takes effect
     * without re-attaching the helper.
     */
    private boolean sortable = true;

    public BGASortableNinePhotoLayout2(@NonNull Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
        // Drag is allowed in all four directions, and the swipe flags are 0, so no gesture swipes
        // an item away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return sortable;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                // the "+" cell stays where it is
                return holder.getAdapterPosition() < photos.size() ? super.getMovementFlags(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                // A drop onto the "+" cell is refused, so photos always keep the first
                // photos.size() positions.
                if (toPosition >= photos.size()) {
                    return false;
                }
                // Removing and then inserting at the target index moves one path and shifts the
                // ones between; for example, moving from 0 to 2 in [a, b, c] gives [b, c, a].
                photos.add(toPosition, photos.remove(fromPosition));
                adapter.notifyItemMoved(fromPosition, toPosition);
                if (delegate != null) {
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout2.this, fromPosition, toPosition, photos);
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(this);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /**
     * A limit below the current count does not drop any photos; it only hides the "+" cell.
     */
    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        adapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    /** The chosen photos' paths, in the order shown. */
    public ArrayList<String> getData() {
        // Returns the live list, not a copy, so changes made through it are not shown until the
        // adapter is refreshed.
        return photos;
    }

    /** Replaces the chosen photos (null clears them). */
    public void setData(@Nullable ArrayList<String> data) {
        // The entries are copied into photos and the caller's list is not kept; unlike
        // addMoreData, no maxItemCount check is made here.
        photos.clear();
        if (data != null) {
            photos.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    /** Adds photos after the chosen ones, as many as maxItemCount leaves room for. */
    public void addMoreData(@Nullable ArrayList<String> data) {
        if (data != null) {
            for (String path : data) {
                // Paths beyond the limit are skipped, not queued: with 7 chosen and a limit of 9,
                // adding 4 paths keeps only the first 2.
                if (photos.size() < maxItemCount) {
                    photos.add(path);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // position must be a valid photo index, otherwise remove throws IndexOutOfBoundsException;
        // the "+" cell has no index in photos.
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** How many photos are chosen. */
    public int getItemCount() {
        return photos.size();
    }

    private boolean showsPlus() {
        // For example, with maxItemCount 9, 8 photos give 9 cells including the "+", and 9 photos
        // give 9 cells with no "+".
        return plusEnable && photos.size() < maxItemCount;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.bga_pp_item_nine_photo2, parent, false);
            return new ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ImageView photo = holder.itemView.findViewById(R.id.iv_item_nine_photo_photo);
            ImageView flag = holder.itemView.findViewById(R.id.iv_item_nine_photo_flag);
            // Positions below photos.size() are photos, and the one position past them is the "+"
            // cell.
            if (position < photos.size()) {
                String path = photos.get(position);
                flag.setVisibility(View.VISIBLE);
                Glide.with(photo).load(path).into(photo);
                photo.setOnClickListener(v -> {
                    if (delegate != null) {
                        // The adapter position is read at tap time because a drag can move this
                        // holder after it was bound, while path was captured at bind time.
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout2.this, v, holder.getAdapterPosition(), path, photos);
                    }
                });
                flag.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2.this, v, holder.getAdapterPosition(), path, photos);
                    }
                });
            } else {
                flag.setVisibility(View.GONE);
                // This cancels any photo load left on the recycled view before the add icon is
                // set, so a late load cannot overwrite the icon.
                Glide.with(photo).clear(photo);
                photo.setImageResource(android.R.drawable.ic_input_add);
                photo.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout2.this, v, holder.getAdapterPosition(), photos);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return photos.size() + (showsPlus() ? 1 : 0);
        }
    }
}
