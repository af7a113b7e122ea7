package com.elvazo.ltadsdk.core

/** AdRegistry's pending entries are the ads themselves. */
typealias AdRecord = AdInfo
