// Stand-in for the YouTui (Alliance SSP) ad SDK: its express feed video listener (package N0).
package N0;

public interface Media {
    void onVideoLoad();

    void onVideoStartPlay();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onVideoError(int code, String msg);
}
