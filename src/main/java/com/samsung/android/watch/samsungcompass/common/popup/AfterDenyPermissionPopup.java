/*
 * Shows an explanation screen with two buttons: cancel closes it with RESULT_CANCELED, while
 * settings opens the system app-details page for this package so the user can grant permissions
 * there. The layout is bound once in onCreate, and the click handlers are attached right after.
 */
package com.samsung.android.watch.samsungcompass.common.popup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.watch.samsungcompass.R;
import com.samsung.android.watch.samsungcompass.databinding.AfterDenyActivityBinding;
import com.samsung.android.watch.samsungcompass.util.Logger;

public class AfterDenyPermissionPopup extends Activity {

    private AfterDenyActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.after_deny_activity);
        // Focus starts on the scroll view, so focus-driven input goes to the scrolling content
        // rather than to a button.
        mBinding.scrollView.requestFocus();
        initView();
    }

    private void initView() {
        mBinding.cancel.setOnClickListener(v -> clickCancel());
        mBinding.settings.setOnClickListener(v -> launchPermissionsDetail());
    }


    /**
     * Listener for button click, canceled selected.
     */
    public void clickCancel() {
        Logger.d("cancel clicked");
        setResult(RESULT_CANCELED);
        finish();
    }

    private void launchPermissionsDetail() {
        Logger.d("launchPermissionsDetail");
        // The package: URI selects this app's own entry; this popup is not finished here, so
        // leaving settings returns to it.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getApplicationContext().getPackageName())));
    }
}
