/*
 * Supplies the power-saving popup activity's injection plumbing: a lazily built component store, a
 * view-model factory layered over the default one, and a single inject call fired when the
 * activity first gets a context. The store is created on first use by whichever caller gets there
 * first. Its saved-state handles are set up only after the base onCreate has run, and it is
 * released after the base onDestroy, so the component it holds spans the activity's life.
 */
package com.norbelia.cleanmaster.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import unnamed.ActivityComponentStore;
import unnamed.Casts;
import unnamed.ComponentManagerHolder;
import unnamed.PowerSavingPopupActivityInjector;
import unnamed.ViewModelFactories;

abstract class PowerSavingPopupBase extends AGBaseActivity
        implements ComponentManagerHolder {

    /**
     * Read without the lock on the fast path, so it is volatile to make a store built on one
     * thread fully visible on another.
     */
    private volatile ActivityComponentStore componentHolder;
    private final Object lock = new Object();
    private boolean injected = false;

    PowerSavingPopupBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolders() {
        componentManager().initSavedStateHandles();
    }

    public final ActivityComponentStore componentManager() {
        if (componentHolder == null) {
            synchronized (lock) {
                // Second null check inside the lock stops two threads that both passed the first
                // check from each building a store.
                if (componentHolder == null) {
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    protected ActivityComponentStore createComponentManager() {
        return new ActivityComponentStore(this);
    }

    @Override
    public final Object generatedComponent() {return componentManager().generatedComponent();}

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());}

    protected void inject() {
        // Guards against the listener and any other caller both injecting.
        if (!injected) {
            injected = true;
            ((PowerSavingPopupActivityInjector) generatedComponent()).injectPowerSavingPopupActivity((PowerSavingPopupActivity) Casts.unchecked(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        componentManager().release();
    }
}
