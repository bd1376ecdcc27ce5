package com.selrivel.mineinfo.ask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selrivel.mineinfo.databinding.BgaPpItemNinePhoto2Binding;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The photo picker's sortable nine-photo grid with this app's cell (bga_pp_item_nine_photo2): up
 * to maxItemCount photo paths, three to a row, then a "+" cell while there is room and plus is
 * enabled. Taps go to the Delegate (on a photo, on its delete flag, on "+"); with sortable, a long
 * press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout2 extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout2 sortableNinePhotoLayout, int fromPosition,
                                      int toPosition, ArrayList<String> models);
    }

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_PLUS = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();
    private Delegate delegate;
    private int maxItemCount = 9;
    private boolean plusEnable = true;
    private boolean sortable = true;

    public BGASortableNinePhotoLayout2(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean isLongPressDragEnabled() {
                return sortable;
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder holder) {
                return holder.getItemViewType() == TYPE_PHOTO ? super.getMovementFlags(recyclerView, holder) : 0;
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                int fromPosition = from.getAdapterPosition();
                int toPosition = to.getAdapterPosition();
                if (to.getItemViewType() != TYPE_PHOTO || fromPosition < 0 || toPosition < 0) {
                    return false;
                }
                Collections.swap(photos, fromPosition, toPosition);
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

    /** Replaces the photos; null clears them. */
    public void setData(ArrayList<String> photos) {
        this.photos.clear();
        if (photos != null) {
            this.photos.addAll(photos);
        }
        adapter.notifyDataSetChanged();
    }

    /** The live list of photo paths. */
    public ArrayList<String> getData() {
        return photos;
    }

    /** Appends the photos; null adds nothing. */
    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            this.photos.addAll(photos);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** The number of photos (the "+" cell not counted). */
    public int getItemCount() {
        return photos.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        adapter.notifyDataSetChanged();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        adapter.notifyDataSetChanged();
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            return photos.size() + (plusEnable && photos.size() < maxItemCount ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < photos.size() ? TYPE_PHOTO : TYPE_PLUS;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BgaPpItemNinePhoto2Binding cell = BgaPpItemNinePhoto2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(cell.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BgaPpItemNinePhoto2Binding cell = BgaPpItemNinePhoto2Binding.bind(holder.itemView);
            if (holder.getItemViewType() == TYPE_PLUS) {
                cell.ivItemNinePhotoFlag.setVisibility(GONE);
                cell.ivItemNinePhotoPhoto.setImageResource(android.R.drawable.ic_input_add);
                holder.itemView.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout2.this, v, holder.getAdapterPosition(), photos);
                    }
                });
                return;
            }
            cell.ivItemNinePhotoFlag.setVisibility(VISIBLE);
            Glide.with(cell.ivItemNinePhotoPhoto).load(photos.get(position)).centerCrop().into(cell.ivItemNinePhotoPhoto);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < photos.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout2.this, v, at, photos.get(at), photos);
                }
            });
            cell.ivItemNinePhotoFlag.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < photos.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout2.this, v, at, photos.get(at), photos);
                }
            });
        }
    }
}
