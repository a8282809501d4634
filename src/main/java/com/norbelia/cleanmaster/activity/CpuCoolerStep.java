/*
 * Wraps the CPU-cooling step as a zero-argument Kotlin function that the activity can list beside
 * the other steps and start through invoke.
 */
package com.norbelia.cleanmaster.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Step bound to a VipOptimizeActivity. invoke runs performCpuCooler through callCpuCooler and
 * returns Unit.INSTANCE.
 */
final class CpuCoolerStep extends FunctionReferenceImpl implements Function0 {
    CpuCoolerStep(Object receiver) {
        // The name and signature given here serve Kotlin reflection only; the real call goes
        // through the activity's static bridge.
        super(0, receiver, VipOptimizeActivity.class, "performCpuCooler", "performCpuCooler()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return Unit.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callCpuCooler((VipOptimizeActivity) receiver);
    }
}
