package com.norbelia.cleanmaster.activity;

import unnamed.BoundMethodRef;
import unnamed.NoArgFunction;
import unnamed.VoidResult;

/**
 * Step bound to a VipOptimizeActivity. invoke runs finishOptimization through
 * callFinishOptimization and returns VoidResult.INSTANCE.
 */
final class FinishStep extends BoundMethodRef implements NoArgFunction {
    FinishStep(Object receiver) {
        super(0, receiver, VipOptimizeActivity.class, "finishOptimization", "finishOptimization()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return VoidResult.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callFinishOptimization((VipOptimizeActivity) ((BoundMethodRef) this).receiver);
    }
}
