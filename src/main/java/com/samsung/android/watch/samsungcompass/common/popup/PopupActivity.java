/*
 * Shows a one-shot popup whose layout, title, text and button text come from the launching intent,
 * and reports the user's choice back as an activity result. onCreate copies the three string
 * extras into a PopupViewModel, picks one of three layouts from the type extra, and binds both the
 * model and this activity to that layout, so the layout's expressions can read the texts and call
 * the public button handlers. The two static helpers set a title container's visibility and a text
 * view's gravity from a string.
 */
package com.samsung.android.watch.samsungcompass.common.popup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.watch.samsungcompass.BR;
import com.samsung.android.watch.samsungcompass.R;

public class PopupActivity extends FragmentActivity {

    public static final String POPUP_TITLE_KEY = "popup_title";
    public static final String POPUP_TEXT_KEY = "popup_text";
    public static final String POPUP_BUTTON_TEXT_KEY = "popup_button_text";
    public static final String POPUP_TYPE_KEY = "popup_type";
    public static final int TYPE_1TEXT_BUTTON = 1;
    public static final int TYPE_OK_CANCEL_BUTTON = 2;
    public static final int TYPE_FULL_TOAST = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PopupViewModel model = new ViewModelProvider(this).get(PopupViewModel.class);
        // A missing extra yields null, which both static helpers treat the same as an empty
        // string.
        model.setPopupTitle(getIntent().getStringExtra(POPUP_TITLE_KEY));
        model.setPopupText(getIntent().getStringExtra(POPUP_TEXT_KEY));
        model.setButtonText(getIntent().getStringExtra(POPUP_BUTTON_TEXT_KEY));

        // Without a type extra, the popup uses the full toast layout.
        int type = getIntent().getIntExtra(POPUP_TYPE_KEY, TYPE_FULL_TOAST);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId(type));
        binding.setVariable(BR.viewModel, model);
        binding.setVariable(BR.view, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * handle event confirm button clicked
     */
    public void onConfirmButtonClicked() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * handle event cancel button clicked
     */
    public void onCancelButtonClicked() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * handle popup visibility according string
     */
    public static void updateTitleVisibility(ConstraintLayout view, String title) {
        // Null and empty both hide the container, and only non-empty text shows it, e.g. "" gives
        // GONE and "Note" gives VISIBLE.
        if (title != null) {
            if (title.isEmpty()) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * handle popup gravity according string
     */
    public static void updatePopupTextGravity(TextView view, String text) {
        // With no text the view centers both ways; with text it centers only horizontally, so e.g.
        // "Hello" starts at the top of the view.
        if (text != null) {
            if (text.isEmpty()) {
                view.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            } else {
                view.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } else {
            view.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        }
    }

    private int getLayoutId(int type) {
        switch (type) {
            case TYPE_OK_CANCEL_BUTTON:
                return R.layout.popup_with_2buttons;
            case TYPE_1TEXT_BUTTON:
                return R.layout.popup_with_text_button;
            case TYPE_FULL_TOAST:
            // Any unknown type value, e.g. 7, also maps to the full toast layout.
            default:
                return R.layout.full_toast_popup;
        }
    }
}
