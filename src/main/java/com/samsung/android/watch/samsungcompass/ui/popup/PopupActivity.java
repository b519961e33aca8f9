/*
 * Shows a generic popup whose title, body text, button text and layout all come from intent
 * extras. onCreate copies the three strings into a PopupViewModel and picks a layout from the type
 * extra. It then inflates that layout with data binding and hands it both the view model and this
 * activity as binding variables. confirm and cancel finish with an OK or a cancelled result for
 * the caller, and the two static helpers set title gravity and container visibility from a
 * string's emptiness.
 */
package com.samsung.android.watch.samsungcompass.ui.popup;

import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.POPUP_BUTTON_TEXT_KEY;
import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.POPUP_TEXT_KEY;
import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.POPUP_TITLE_KEY;
import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.POPUP_TYPE_KEY;
import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.TYPE_1TEXT_BUTTON;
import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.TYPE_FULL_TOAST;
import static com.samsung.android.watch.samsungcompass.common.popup.PopupActivity.TYPE_OK_CANCEL_BUTTON;

import android.app.Activity;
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

import com.samsung.android.watch.samsungcompass.common.popup.PopupViewModel;

public class PopupActivity extends FragmentActivity {

    /**
     * Holds the resource id that layoutForType chose in onCreate.
     */
    public int layoutId;

    /**
     * Any value that is not one of the two button types falls back to the full toast layout. That
     * includes TYPE_FULL_TOAST, the default used when the extra is missing.
     */
    public final int layoutForType(int type) {
        switch (type) {
            case TYPE_1TEXT_BUTTON:
                return R.layout.popup_with_text_button;
            case TYPE_OK_CANCEL_BUTTON:
                return R.layout.popup_with_2buttons;
            default:
                return R.layout.full_toast_popup;
        }
    }

    /**
     * A null or empty value centres the text both vertically and horizontally, otherwise only
     * horizontally; for example, passing "" gives Gravity.CENTER.
     */
    public static void applyTitleGravity(TextView textView, String value) {
        textView.setGravity(value == null || value.isEmpty() ? Gravity.CENTER : Gravity.CENTER_HORIZONTAL);
    }

    /**
     * GONE removes the layout from measurement entirely, so a null or empty value frees its space
     * instead of leaving a blank area.
     */
    public static void setLayoutVisibility(ConstraintLayout layout, String value) {
        layout.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void confirm() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The provider is scoped to this activity, but the setters below rewrite the view model
        // from the intent on every onCreate, including after recreation.
        PopupViewModel popup = new ViewModelProvider(this).get(PopupViewModel.class);
        popup.setPopupTitle(getIntent().getStringExtra(POPUP_TITLE_KEY));
        popup.setPopupText(getIntent().getStringExtra(POPUP_TEXT_KEY));
        popup.setButtonText(getIntent().getStringExtra(POPUP_BUTTON_TEXT_KEY));
        layoutId = layoutForType(getIntent().getIntExtra(POPUP_TYPE_KEY, TYPE_FULL_TOAST));

        ViewDataBinding binding = DataBindingUtil.setContentView(this, layoutId);
        // Both variables are set after inflation; BR.view gives the layout a reference to this
        // activity.
        binding.setVariable(BR.viewModel, popup);
        binding.setVariable(BR.view, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
