package com.samsung.android.watch.samsungcompass.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.common.customview.SwipeDismissBaseFragment;
import com.samsung.android.watch.samsungcompass.databinding.UseCurrentLocationLegalTextFragmentBinding;
import com.samsung.android.watch.samsungcompass.util.Logger;

/**
 * Fallback page that shows a legal URL as plain text when no browser can open it.
 */
public class UseCurrentLocationLegalTextFragment extends SwipeDismissBaseFragment {
    private static final String KEY_URL = "url";
    private UseCurrentLocationLegalTextFragmentBinding mBinding;

    /**
     * Used by the framework when it rebuilds the page; the URL comes back from the arguments.
     */
    public UseCurrentLocationLegalTextFragment() {
    }

    /**
     * Keeps the URL to display in the arguments, so it survives the page being rebuilt.
     */
    public UseCurrentLocationLegalTextFragment(String url) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        setArguments(arguments);
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.use_current_location_legal_text_fragment, container, false);
        // Allow automatically updating UI from LiveData changes
        mBinding.setLifecycleOwner(this);
        mBinding.setView(this);
        mBinding.mainContainer.setBackgroundColor(Color.BLACK);
        // Shows the URL itself, not the content of the page.
        mBinding.description.setText(requireArguments().getString(KEY_URL));
        return mBinding.getRoot();
    }

    /**
     * OK leaves this page the same way as the back key.
     */
    public void clickOkay() {
        Logger.d("click okay");
        mBinding.getView().getActivity().onBackPressed();
    }
}
