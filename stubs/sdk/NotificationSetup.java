// Stand-in for the YouTui (Alliance SSP) ad SDK: its init callback.
package sdk;

public interface NotificationSetup {
    void initResult(boolean success, String msg);
}
