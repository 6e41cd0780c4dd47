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

import java.lang.reflect.Field;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private Application app;
    private Context context;
    private String apkUrl, title, content;
    private UpdateConfig updateConfig = new UpdateConfig();
    private UiConfig uiConfig;

    /**
     * The dialog shows over the activity last resumed, which the library follows from its first use
     * in each process; before that, over a running activity of the process.
     */
    public static UpdateAppUtils getInstance() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != INSTANCE.app) {
                INSTANCE.app = app;
                INSTANCE.context = null;
                app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    public void onActivityResumed(Activity a) { INSTANCE.context = a; }
                    public void onActivityCreated(Activity a, Bundle b) { INSTANCE.context = a; }
                    public void onActivityStarted(Activity a) {}
                    public void onActivityPaused(Activity a) {}
                    public void onActivityStopped(Activity a) {}
                    public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                    public void onActivityDestroyed(Activity a) { if (INSTANCE.context == a) INSTANCE.context = null; }
                });
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return INSTANCE;
    }

    private static Context runningActivity() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            for (Object r : ((Map<?, ?>) f.get(at.getMethod("currentActivityThread").invoke(null))).values()) {
                Field a = r.getClass().getDeclaredField("activity");
                a.setAccessible(true);
                Activity activity = (Activity) a.get(r);
                if (activity != null && !activity.isFinishing()) return activity;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return null;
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
        Context context = this.context != null ? this.context : runningActivity();
        // Here the update button only passes the APK URL to an app that can view it, typically the
        // browser, whereas UpdateAppUtils itself downloads the APK inside the app and then starts
        // installing it.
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
