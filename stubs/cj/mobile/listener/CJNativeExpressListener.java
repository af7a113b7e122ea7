// Stand-in for the CJ ad SDK (cj.mobile): CJNativeExpressListener.
package cj.mobile.listener;

import android.view.View;

public interface CJNativeExpressListener {
    void loadSuccess(View adView);

    void onError(String code, String msg);

    void onShow(View adView);

    void onClick(View adView);

    void onClose(View adView);
}
