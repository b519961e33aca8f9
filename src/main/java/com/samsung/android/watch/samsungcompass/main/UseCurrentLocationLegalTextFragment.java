package com.samsung.android.watch.samsungcompass.main;

import android.graphics.Color;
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
    private UseCurrentLocationLegalTextFragmentBinding mBinding;
    private final String mUrlText;

    /**
     * Keeps the URL to display; it is set once and never changes.
     */
    public UseCurrentLocationLegalTextFragment(String url) {
        mUrlText = url;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.use_current_location_legal_text_fragment, container, false);
        // Allow automatically updating UI from LiveData changes
        mBinding.setLifecycleOwner(this);
        mBinding.setView(this);
        mBinding.mainContainer.setBackgroundColor(Color.BLACK);
        // Shows the URL itself, not the content of the page.
        mBinding.description.setText(mUrlText);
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
