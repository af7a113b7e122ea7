package com.elvazo.ltsdk.core.by.core.model;

import com.elvazo.ltsdk.core.by.basic.model.BYBaseModel;

public class AdSdkInfo extends BYBaseModel {
}
