// Stand-in for the OAID helper bundled in the LT SDK (com.elvazo.ltsdk.dev.sm.oaid): answer of one OAID lookup.
package com.elvazo.ltsdk.dev.sm.oaid;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
