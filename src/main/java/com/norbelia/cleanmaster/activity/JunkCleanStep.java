package com.norbelia.cleanmaster.activity;

import unnamed.BoundMethodRef;
import unnamed.NoArgFunction;
import unnamed.VoidResult;

/**
 * Step bound to a VipOptimizeActivity. invoke runs performJunkClean through callJunkClean and
 * returns VoidResult.INSTANCE.
 */
final class JunkCleanStep extends BoundMethodRef implements NoArgFunction {
    JunkCleanStep(Object receiver) {
        super(0, receiver, VipOptimizeActivity.class, "performJunkClean", "performJunkClean()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return VoidResult.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callJunkClean((VipOptimizeActivity) ((BoundMethodRef) this).receiver);
    }
}
