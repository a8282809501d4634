package com.norbelia.total.ads

/** The Pangolin mediation ("GroMore", com.bytedance.msdk) provider; see gromore.AdInterstitialFullManager. */
object GroMoreAds
