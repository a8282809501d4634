package com.norbelia.total.ads

/** The Pangolin ads provider (com.bytedance.sdk.openadsdk); its ads are loaded where they are shown. */
object PangolinAds
