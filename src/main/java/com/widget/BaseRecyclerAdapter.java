/*
 * Keeps the adapter's rows in its own list, and every change to that list is followed by
 * notifyDataSetChanged, which redraws the whole list. Binding attaches a click handler that passes
 * the view and position to the listener, if one is set. Subclasses supply the view holders.
 */
package com.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基类适配器
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> items = new ArrayList<>();

    protected OnItemClickListener itemClickListener;

    protected BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public int getItemPosition(RecyclerView.ViewHolder holder) {
        // Returns one less than the holder's adapter position, so adapter position 3 gives 2.
        return holder.getAdapterPosition() - 1;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        // Returns the internal list itself, so changing it without a notify call leaves the view
        // out of date.
        return items;
    }

    /**
     * 添加对象
     *
     * @param position 位置
     * @param item     对象
     */
    public void addItem(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void addItems(int position, List<T> items) {
        this.items.addAll(position, items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void removeItem(T item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                // i-- makes the loop check again the element that moved into slot i, so every
                // equal element is removed, not just the first one.
                removeItemAt(i--);
            }
        }
    }

    public void setItems(List<T> items) {
        this.items.clear();
        // Copies the elements into the adapter's own list, so later changes to the passed list do
        // not affect the rows.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 更新对象：替换与之相等的元素
     *
     * @param item 对象
     */
    public void updateItem(T item) {
        // Every element equal to item is replaced by item itself, which puts the new instance in
        // place of equal older ones.
        Collections.replaceAll(items, item, item);
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        // The notify call is skipped when the removed element was null, and a position out of
        // range throws from the list.
        if (items.remove(position) != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * 替换对象
     *
     * @param position 位置
     * @param item     对象
     */
    public void replaceItem(int position, T item) {
        // Replaces every element equal to the one at position, not only that slot: [A, B, A] with
        // replaceItem(0, C) becomes [C, B, C].
        Collections.replaceAll(items, getItem(position), item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.itemView != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports the position passed in when the row was bound, not the holder's
                        // position at click time.
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        }
    }

    /**
     * 点击事件监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击
         *
         * @param view     视图
         * @param position 序号
         */
        void onItemClick(View view, int position);
    }
}
