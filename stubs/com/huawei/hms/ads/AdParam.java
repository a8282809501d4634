package com.huawei.hms.ads;

/** Stand-in for the Huawei ads SDK's AdParam (not served by Maven Central): an ad request. */
public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
