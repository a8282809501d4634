package com.norbelia.cleanmaster.activity

/** The app's main screen, opened by SplashActivity. */
class MainActivity : MainActivityBase()
