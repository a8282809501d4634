/*
 * Wraps the phone-boost step, the first in the activity's sequence, as a zero-argument Kotlin
 * function started through invoke.
 */
package com.norbelia.cleanmaster.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Step bound to a VipOptimizeActivity. invoke runs performPhoneBoost through callPhoneBoost and
 * returns Unit.INSTANCE.
 */
final class PhoneBoostStep extends FunctionReferenceImpl implements Function0 {
    PhoneBoostStep(Object receiver) {
        // The name and signature only describe the target for Kotlin reflection; invokeStep
        // reaches it through the static bridge instead.
        super(0, receiver, VipOptimizeActivity.class, "performPhoneBoost", "performPhoneBoost()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return Unit.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callPhoneBoost((VipOptimizeActivity) receiver);
    }
}
