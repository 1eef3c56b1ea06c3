/*
 * RecyclerView adapter base: subclasses supply the item layout id and bindItem, and this class
 * inflates holders, binds items by position and forwards taps to one listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter: one item layout, bound by bindItem; item clicks go to onItemClickListener.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public List<?> data;
    public OnItemClickListener onItemClickListener;

    public BaseListAdapter(@Nullable List<?> data) {
        // A null list becomes an empty one, so a new adapter counts zero items instead of
        // throwing.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract void bindItem(ItemViewHolder holder, Object item);

    public abstract int getItemLayoutId();

    public void setNewData(List<?> data) {
        // Keeps the caller's list itself, so later changes to that list appear at the next rebind;
        // unlike the constructor, it does not replace null.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
        holder.itemView.setOnClickListener(v -> {
            // Position is read at click time, not captured at creation, because holders are
            // reused; NO_POSITION during a pending layout change drops the click.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);
    }
}
