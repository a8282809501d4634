/*
 * Wraps the junk-cleaning step as a zero-argument Kotlin function that the activity stores with
 * its other steps and starts through invoke.
 */
package com.norbelia.cleanmaster.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Step bound to a VipOptimizeActivity. invoke runs performJunkClean through callJunkClean and
 * returns Unit.INSTANCE.
 */
final class JunkCleanStep extends FunctionReferenceImpl implements Function0 {
    JunkCleanStep(Object receiver) {
        // The name and signature are descriptive metadata for Kotlin reflection; the call itself
        // goes through the static bridge below.
        super(0, receiver, VipOptimizeActivity.class, "performJunkClean", "performJunkClean()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return Unit.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callJunkClean((VipOptimizeActivity) receiver);
    }
}
