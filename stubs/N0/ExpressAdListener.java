// Stand-in for the YouTui (Alliance SSP) ad SDK: its express feed ad listener (package N0).
package N0;

import android.view.View;

public interface ExpressAdListener {
    void onRenderSuccess(View view);

    void onRenderFail(int code, String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();
}
