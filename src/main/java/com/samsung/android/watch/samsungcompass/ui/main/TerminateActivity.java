/*
 * Tells the user that the compass cannot be used while charging, then ends the app. onCreate opens
 * a ConfirmationActivity with that message under request code 1007. When it returns, with any
 * result code, onActivityResult sends the task to the back, finishes this activity and exits the
 * process.
 */
package com.samsung.android.watch.samsungcompass.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.wear.activity.ConfirmationActivity;

import com.samsung.android.watch.samsungcompass.R;

import com.samsung.android.watch.samsungcompass.util.Logger;

public class TerminateActivity extends FragmentActivity
{
    public void showChargingPopup() {
        Logger.d("Show closing popup for charging state.");

        String closingMessage = getString(R.string.can_not_use_compass_while_charging);
        Intent closingDialog = new Intent(this, ConfirmationActivity.class);
        closingDialog.putExtra(ConfirmationActivity.EXTRA_MESSAGE, closingMessage);
        // The code 1007 is how onActivityResult recognizes the return of this confirmation.
        startActivityForResult(closingDialog,1007);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1007:
                moveTaskToBack(true);
                finish();
                // System.exit(0) ends the whole process, not just this activity.
                System.exit(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showChargingPopup();
    }
}
