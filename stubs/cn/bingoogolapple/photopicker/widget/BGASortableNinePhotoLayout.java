// Stand-in for the BGAPhotoPicker library, written for this app from its call sites; not the library's code.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A grid of up to maxItemCount photo paths, three to a row, with a "+" cell after them while
 * there is room (and plusEnable). Taps go to the Delegate: on a photo, on its delete cross, on the
 * "+" cell. With sortable, a long press drags a photo to another place.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                     ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                        String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position,
                                  String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition,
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

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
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
                    delegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, fromPosition, toPosition, photos);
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

    public boolean isPlusEnable() {
        return plusEnable;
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
            View view;
            if (viewType == TYPE_PHOTO) {
                view = new SquareCell(parent.getContext());
            } else {
                TextView plus = new TextView(parent.getContext()) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                    }
                };
                plus.setText("+");
                plus.setTextSize(32);
                plus.setTextColor(Color.GRAY);
                plus.setGravity(Gravity.CENTER);
                plus.setBackgroundColor(0xFFEEEEEE);
                view = plus;
            }
            int gap = Math.round(3 * parent.getResources().getDisplayMetrics().density);
            MarginLayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, gap);
            view.setLayoutParams(params);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder.getItemViewType() == TYPE_PLUS) {
                holder.itemView.setOnClickListener(v -> {
                    if (delegate != null) {
                        delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v,
                                holder.getAdapterPosition(), photos);
                    }
                });
                return;
            }
            SquareCell cell = (SquareCell) holder.itemView;
            cell.load(photos.get(position));
            cell.setMark("×", 0xAA000000);
            cell.photo.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < photos.size()) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, photos.get(at), photos);
                }
            });
            cell.mark.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (delegate != null && at >= 0 && at < photos.size()) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, photos.get(at), photos);
                }
            });
        }
    }
}
