// Stand-in for the EasyPermissions library (pub.devrel.easypermissions): a dialog that sends the user to the app's system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {

    private final Activity activity;
    private final int requestCode;
    private final String positiveButton;
    private final String rationale;

    private AppSettingsDialog(Builder builder) {
        this.activity = builder.activity;
        this.requestCode = builder.requestCode;
        this.positiveButton = builder.positiveButton;
        this.rationale = builder.rationale;
    }

    /** Shows the rationale; the positive button opens the app's details page in Settings. */
    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {

        private final Activity activity;
        private int requestCode;
        private String positiveButton;
        private String rationale;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        /**
         * Unset fields stay 0 or null here, unlike EasyPermissions, whose build() fills in a
         * default rationale, button text and request code.
         */
        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
