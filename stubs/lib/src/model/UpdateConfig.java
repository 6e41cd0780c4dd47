// Stand-in for UpdateAppUtils' UpdateConfig: a forced update has no "later" button and cannot be cancelled.
package model;

public class UpdateConfig {
    /** Kept for the caller; there is no in-app download progress here (the browser downloads the APK). */
    public boolean alwaysShowDownLoadDialog;
    public boolean isForce;
}
