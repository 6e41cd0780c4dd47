// Stand-in for UpdateAppUtils' UiConfig: the dialog's type and, for "CUSTOM", the app's layout for it.
package model;

public class UiConfig {
    public final String uiType;
    public final Integer customLayoutId;

    public UiConfig(String uiType, Integer customLayoutId) {
        this.uiType = uiType;
        this.customLayoutId = customLayoutId;
    }
}
