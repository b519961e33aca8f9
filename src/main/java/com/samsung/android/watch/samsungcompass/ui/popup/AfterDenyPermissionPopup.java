/*
 * Shows a screen after a permission has been denied, with two buttons. Cancel closes the screen
 * with a cancelled result for the caller. Settings opens the system app details page for this
 * package so the user can grant the permission there. onCreate inflates the data-bound layout,
 * moves focus to the scroll view, then wires both buttons.
 */
package com.samsung.android.watch.samsungcompass.ui.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.watch.samsungcompass.R;

import com.samsung.android.watch.samsungcompass.databinding.AfterDenyActivityBinding;

import com.samsung.android.watch.samsungcompass.util.Logger;

public class AfterDenyPermissionPopup extends Activity {

    /**
     * Assigned in onCreate; bindListeners reads its button views, so it can only run after the
     * layout is inflated.
     */
    public AfterDenyActivityBinding binding;

    private void onCancelClick(View view) {
        cancel();
    }

    private void onPermissionsClick(View view) {
        openPermissionSettings();
    }

    public void cancel() {
        Logger.d("cancel clicked");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public final void bindListeners() {
        binding.cancel.setOnClickListener(view -> onCancelClick(view));
        binding.settings.setOnClickListener(view -> onPermissionsClick(view));
    }

    /**
     * This does not finish the screen, so it stays on the back stack and reappears when the user
     * returns from settings.
     */
    public final void openPermissionSettings() {
        Logger.d("launchPermissionsDetail");
        Intent intent =
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.after_deny_activity);
        binding.scrollView.requestFocus();
        bindListeners();
    }
}
