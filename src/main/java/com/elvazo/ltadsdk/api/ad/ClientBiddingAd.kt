package com.elvazo.ltadsdk.api.ad

/** An ad object handed to the media app, kept in AdRegistry by id. */
interface ClientBiddingAd
