/*
 * Concatenates the item lists of several ItemAdapters into one RecyclerView list. A global
 * position is walked through the lists in insertion order to find the owning adapter and is then
 * reduced to a position local to that adapter's list. Creating a holder inflates the owning
 * adapter's layout and wires its clickable views. Binding and taps are handed back to that adapter
 * with the local position.
 */
package com.zalmevio.pianotiles.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that shows the rows of the ItemAdapters added to it, in order. A row's
 * view type is the index of its adapter.
 */
public class AdapterWrapper extends RecyclerView.Adapter<AdapterWrapper.Holder> {

    private final List<ItemAdapter> adapters = new ArrayList<>();

    public void addAdapter(ItemAdapter adapter) {
        adapters.add(adapter);
        // Appended rows come after all existing positions; the whole list is refreshed anyway.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ItemAdapter adapter : adapters) {
            // Item lists are read live on every call, so the total reflects changes made to them
            // since.
            count += adapter.items.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Subtracts each list's size until the position falls inside one. For example, with sizes
        // 3 and 2, position 4 passes 4 >= 3, becomes 1 and gives type 1. Empty lists are always
        // skipped. A position at or past the total runs off the end and throws
        // IndexOutOfBoundsException.
        while (position >= adapters.get(type).items.size()) {
            position -= adapters.get(type).items.size();
            type++;
        }
        return type;
    }

    /** The row's position inside its own adapter. */
    private int localPosition(Holder holder, int position) {
        // Removes the sizes of all adapters before this holder's type. This relies on the view
        // type being the adapter index, as getItemViewType sets it.
        for (int i = 0; i < holder.getItemViewType(); i++) {
            position -= adapters.get(i).items.size();
        }
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemAdapter adapter = adapters.get(viewType);
        final Holder holder = new Holder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), adapter.holderId, parent, false));
        // Every registered id must exist in the adapter's layout, since the result of findViewById
        // is used without a null check.
        for (Object viewId : adapter.clickableViews) {
            holder.itemView.findViewById((Integer) viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not captured at creation, because a
                    // recycled holder shows different items over time.
                    int position = localPosition(holder, holder.getAdapterPosition());
                    adapter.onItemClick(view, holder.binding, adapter.items.get(position), position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int local = localPosition(holder, position);
        ItemAdapter adapter = adapters.get(holder.getItemViewType());
        // The item is fetched by local position, so listPosition indexes the adapter's own list.
        adapter.bindItem(holder.binding, adapter.items.get(local), local);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept so that the typed binding reaches bindItem and onItemClick. Its root is the
         * holder's itemView.
         */
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Rows of one layout: binds its items and reports taps on views added with addClickableView. */
    public abstract static class ItemAdapter<T, B extends ViewDataBinding> {
        final int holderId;
        final List<T> items;
        /**
         * These ids are read only when a holder is created, so ids added later affect only holders
         * created afterwards.
         */
        final List<Integer> clickableViews = new ArrayList<>();

        protected ItemAdapter(int holderId, List<T> items) {
            this.holderId = holderId;
            // The list is kept by reference, so the wrapper's counts and lookups see later changes
            // to it.
            this.items = items;
        }

        public List<T> getItems() {
            return items;
        }

        public void addClickableView(int viewId) {
            clickableViews.add(viewId);
        }

        protected abstract void bindItem(B holder, T item, int listPosition);

        protected abstract void onItemClick(View view, B holder, T item, int listPosition);
    }
}
