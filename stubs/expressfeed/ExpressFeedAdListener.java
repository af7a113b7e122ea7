// Stand-in for the YouTui (Alliance SSP) ad SDK: ExpressFeedAdListener.
package expressfeed;

import java.util.List;

public interface ExpressFeedAdListener {
    void onResourceLoad();

    void onError(int code, String msg);

    void onExpressFeedAdLoad(List<ExpressFeedAdData> ads);
}
