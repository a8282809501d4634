/*
 * Creates its ActivityComponentStore lazily on the first generatedComponent call and keeps it for
 * later calls on the same activity. generatedComponent is final, so subclasses cannot replace
 * this.
 */
package com.norbelia.total.activity.base;

import unnamed.ActivityComponentStore;
import unnamed.ComponentManagerHolder;

/** Base of the app's main activity: holds its component, which the subclass injects from. */
public abstract class AGBaseMainActivity extends AGMainActivity implements ComponentManagerHolder {

    private ActivityComponentStore componentHolder;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            componentHolder = new ActivityComponentStore(this);
        }
        return componentHolder.generatedComponent();
    }

    protected abstract void inject();
}
