/*
 * Wraps the closing step as a zero-argument Kotlin function, so the activity can place it last in
 * its step list and start it by calling invoke.
 */
package com.norbelia.cleanmaster.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Step bound to a VipOptimizeActivity. invoke runs finishOptimization through
 * callFinishOptimization and returns Unit.INSTANCE.
 */
final class FinishStep extends FunctionReferenceImpl implements Function0 {
    FinishStep(Object receiver) {
        // The method name and JVM signature only describe the target for reflection; invokeStep
        // makes the actual call through the static bridge.
        super(0, receiver, VipOptimizeActivity.class, "finishOptimization", "finishOptimization()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return Unit.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callFinishOptimization((VipOptimizeActivity) receiver);
    }
}
