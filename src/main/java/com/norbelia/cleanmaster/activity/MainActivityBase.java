/*
 * Injects MainActivity's dependencies exactly once, when the activity first gets a context,
 * through a listener registered at construction.
 */
package com.norbelia.cleanmaster.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import unnamed.Casts;
import unnamed.ComponentManagerHolder;
import unnamed.MainActivityInjector;

/**
 * MainActivity 的依赖注入基类
 */
public abstract class MainActivityBase extends AGBaseMainActivity {
    private boolean injected = false;

    /**
     * Registering here, before onCreate, lets the listener receive the context-available event
     * that the activity dispatches during creation.
     */
    MainActivityBase() {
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

    @Override
    protected void inject() {
        // The flag turns any later call into a no-op, so injection never runs twice.
        if (!injected) {
            injected = true;
            ((MainActivityInjector) ((ComponentManagerHolder) Casts.unchecked(this)).generatedComponent())
                    .injectMainActivity((MainActivity) Casts.unchecked(this));
        }
    }
}
