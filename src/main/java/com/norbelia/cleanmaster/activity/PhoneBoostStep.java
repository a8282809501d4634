package com.norbelia.cleanmaster.activity;

import unnamed.BoundMethodRef;
import unnamed.NoArgFunction;
import unnamed.VoidResult;

/**
 * Step bound to a VipOptimizeActivity. invoke runs performPhoneBoost through callPhoneBoost and
 * returns VoidResult.INSTANCE.
 */
final class PhoneBoostStep extends BoundMethodRef implements NoArgFunction {
    PhoneBoostStep(Object receiver) {
        super(0, receiver, VipOptimizeActivity.class, "performPhoneBoost", "performPhoneBoost()V", 0);
    }

    @Override
    public Object invoke() {
        invokeStep();
        return VoidResult.INSTANCE;
    }

    public final void invokeStep() {
        VipOptimizeActivity.callPhoneBoost((VipOptimizeActivity) ((BoundMethodRef) this).receiver);
    }
}
