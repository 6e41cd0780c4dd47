// Stand-in for UpdateAppUtils: an update dialog (title, content, the custom layout when given); "update" opens the APK URL in the browser.
package update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

    public static UpdateAppUtils getInstance() { return INSTANCE; }

    /** The dialog shows over this context, which must be an Activity (nothing else gives the library one). */
    public UpdateAppUtils init(Context context) {
        this.context = context;
        return this;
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
