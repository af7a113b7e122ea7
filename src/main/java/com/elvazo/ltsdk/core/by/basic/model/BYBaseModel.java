package com.elvazo.ltsdk.core.by.basic.model;

import java.io.Serializable;

/**
 * Base of the SDK's models, which are stored in BYCache and passed in Intents.
 */
public class BYBaseModel implements Serializable {
}
