package com.norbelia.cleanmaster.activity;

import unnamed.BoundMethodRef;
import unnamed.NoArgFunction;
import unnamed.VoidResult;

/**
 * Step bound to a VipOptimizeActivity. invoke runs performCpuCooler through callCpuCooler and
 * returns VoidResult.INSTANCE.
 */
final class CpuCoolerStep extends BoundMethodRef implements NoArgFunction {
    CpuCoolerStep(Object receiver) {
        super(0, receiver, VipOptimizeActivity.class, "performCpuCooler", "performCpuCooler()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return VoidResult.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callCpuCooler((VipOptimizeActivity) ((BoundMethodRef) this).receiver);
    }
}
