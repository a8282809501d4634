package com.bytedance.msdk.api.reward;

import java.util.Map;

/** Stand-in for the GroMore ads SDK's RewardItem (not served by Maven Central). */
public interface RewardItem {
    Map<String, Object> getCustomData();
}
