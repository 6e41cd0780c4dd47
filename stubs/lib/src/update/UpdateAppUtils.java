// Stand-in for UpdateAppUtils: an update dialog (title, content, the custom layout when given); "update" opens the APK URL in the browser.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private Context context;
    private String apkUrl, title, content;
    private UpdateConfig updateConfig = new UpdateConfig();
    private UiConfig uiConfig;

    /** The dialog shows over the activity last resumed, which the library follows from its first use. */
    public static UpdateAppUtils getInstance() {
        if (INSTANCE.context == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    public void onActivityResumed(Activity a) { INSTANCE.context = a; }
                    public void onActivityCreated(Activity a, Bundle b) { INSTANCE.context = a; }
                    public void onActivityStarted(Activity a) {}
                    public void onActivityPaused(Activity a) {}
                    public void onActivityStopped(Activity a) {}
                    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                    public void onActivityDestroyed(Activity a) {}
                });
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        updateConfig = config;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig config) {
        uiConfig = config;
        return this;
    }

    /** A custom layout shows title and content in its views tagged "update_title" and "update_content". */
    public void update() {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setCancelable(!updateConfig.isForce)
                .setPositiveButton("立即更新", (d, w) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        if (!updateConfig.isForce) b.setNegativeButton("暂不更新", null);
        if (uiConfig != null && "CUSTOM".equals(uiConfig.uiType) && uiConfig.customLayoutId != null) {
            View v = LayoutInflater.from(context).inflate(uiConfig.customLayoutId, null);
            View t = v.findViewWithTag("update_title"), c = v.findViewWithTag("update_content");
            if (t instanceof TextView) ((TextView) t).setText(title); else b.setTitle(title);
            if (c instanceof TextView) ((TextView) c).setText(content); else b.setMessage(content);
            b.setView(v);
        } else {
            b.setTitle(title).setMessage(content);
        }
        b.show();
    }
}
