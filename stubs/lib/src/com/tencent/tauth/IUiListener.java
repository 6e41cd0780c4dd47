// Stand-in for the QQ Open SDK's IUiListener: result callbacks of login, share and profile calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
