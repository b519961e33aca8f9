/*
 * A preference row that inflates a layout with cancel and continue buttons and forwards each click
 * to a PermissionButtonListener. It passes itself along, so one listener can serve several rows.
 * Both constructors select the layout, and click handlers are attached every time the row is
 * bound.
 */
package com.samsung.android.watch.samsungcompass.ui.preferencescreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.samsung.android.watch.compass.R;

public class PermissionButtonPreference extends PreferenceCategory {

    /**
     * Null until setListener is called; the click handlers use it without a check, so it has to be
     * set before either button can be pressed.
     */
    public PermissionButtonListener listener = null;
    public PermissionButtonPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public PermissionButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void onCancelClick(View view) {
        listener.onCancelClicked(this);
    }

    private void onContinueClick(View view) {
        listener.onContinueClicked(this);
    }

    public final void initLayout(Context context) {
        setLayoutResource(R.layout.onboarding_permission_button);
    }

    @Override
    public boolean H() {
        return true;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {

        super.onBindViewHolder(holder);

        Button cancel = (Button) holder.findViewById(R.id.button_cancel);
        Button continue_ = (Button) holder.findViewById(R.id.button_continue);

        // Reattached on every bind, replacing any handlers left on these views by an earlier
        // binding.
        cancel.setOnClickListener(v -> onCancelClick(v));
        continue_.setOnClickListener(v -> onContinueClick(v));

    }

    /**
     * Callback for the two buttons; each method receives the preference whose button was pressed.
     */
    public interface PermissionButtonListener{
        void onCancelClicked(PermissionButtonPreference view);
        void onContinueClicked(PermissionButtonPreference view);
    }

    public void setListener(PermissionButtonListener listener) {
        this.listener = listener;
    }
}
