// Stand-in for the shaded AndroidVideoCache storage cache type that AdSettings2 holds; nothing
// reads its members.
package com.elvazo.ltsdk.core.by.thirdParty.videocache;

public interface StorageCache {
}
