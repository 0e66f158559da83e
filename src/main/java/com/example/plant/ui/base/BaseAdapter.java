/*
 * Adapts a list to RecyclerView by routing its callbacks to hooks a subclass fills in.
 * onCreateViewHolder hands viewHolder an inflater built from the parent's context.
 * onBindViewHolder passes holder and position straight to onBindView. getItemViewType looks up the
 * item and asks getItemViewTypeFor. Count and lookups follow the list's current contents.
 */
package com.example.plant.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Written in Java so that Kotlin subclasses may override viewHolder and onBindView with either
 * nullable or non-null parameters. The list is the subclass's own list, read in place: subclasses
 * refill it and call notify*.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;

    public BaseAdapter(List<T> items) {
        this.items = items;
    }

    public abstract RecyclerView.ViewHolder viewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1, as List.get does.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    /** One view type unless a subclass tells its items apart. */
    public int getItemViewTypeFor(int position, T item) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewHolder(parent, viewType, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item is fetched before the subclass decides, so a type can depend on content.
        return getItemViewTypeFor(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        // Read live from the list, so after a change the subclass must call notify* or
        // RecyclerView keeps a stale count.
        return items.size();
    }
}
