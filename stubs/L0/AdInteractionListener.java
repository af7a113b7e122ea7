// Stand-in for the YouTui (Alliance SSP) ad SDK: its native ad interaction listener (package L0).
package L0;

public interface AdInteractionListener {
    void onAdExposed();

    void onAdClicked();
}
