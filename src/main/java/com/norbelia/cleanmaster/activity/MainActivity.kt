/*
 * Builds its whole screen with Compose: after the base class's onCreate, setContent draws
 * CleanMasterMainScreen.
 */
package com.norbelia.cleanmaster.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.CleanMasterMainScreen

/** The app's main screen, opened by SplashActivity. */
class MainActivity : MainActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { CleanMasterMainScreen() }
    }
}
