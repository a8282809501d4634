package com.bytedance.msdk.api;

/** Stand-in for the GroMore ads SDK's AdError (not served by Maven Central); the stand-in loads never fail. */
public class AdError {
}
