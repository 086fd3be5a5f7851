/*
 * Base adapter that keeps a typed item list, context and inflater for subclasses, which supply the
 * view holders and binding. getItemCount returns the list size, so the list must not be null.
 */
package com.zaltano.acc369common.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class YsRecyclerAdapter <T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Empty by default so an adapter built without arguments reports 0 items; the other
     * constructor replaces it with the caller's list reference.
     */
    protected List<T> items = new ArrayList<>();
    public YsRecyclerAdapter(){

    }
    public YsRecyclerAdapter(Context mContext, List<T> items) {
        super();
        this.context = mContext;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public int getItemCount() {
        return items.size();
    }
}
