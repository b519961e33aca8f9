/*
 * Supplies the detail info pages to the RecyclerView, choosing a layout and view holder from each
 * item's type and passing the fragment to every holder. It keeps the first page's binding so the
 * fragment can trigger the transit animation through startAnimation.
 */
package com.samsung.android.watch.samsungcompass.main.compass;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo1ItemBinding;
import com.samsung.android.watch.samsungcompass.databinding.DetailInfo2ItemBinding;

import java.util.List;

public class DetailInfoRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DetailInfoFragment mDetailInfoFragment;
    private final List<DetailInfoItem> mDataSource;
    /**
     * Binding of the most recently created first-page holder, read by startAnimation; it stays
     * null until that holder is created.
     */
    private DetailInfo1ItemBinding mBinding;

    DetailInfoRecyclerViewAdapter(DetailInfoFragment fragment, List<DetailInfoItem> dataSource) {
        mDetailInfoFragment = fragment;
        mDataSource = dataSource;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DetailInfoItem.ITEM_1ST_PAGE) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.detail_info1_item, parent, false);
            return new DetailInfo1stPageViewHolder(mDetailInfoFragment, mBinding);
        } else {
            DetailInfo2ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.detail_info2_item, parent, false);
            return new DetailInfo2ndPageViewHolder(mDetailInfoFragment, binding);
        }
    }

    /**
     * Left empty: holders receive the fragment and binding at creation, and nothing is bound per
     * position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataSource.get(position).getItemType();
    }

    public void startAnimation() {
        // Delegates to the view object set on the first-page binding.
        mBinding.getView().startViewTransitAnimation();
    }
}
