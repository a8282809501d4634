package com.norbelia.total.ui.compose.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The framework's main-screen frame: the app's theme and a surface around the given content. */
@Composable
fun AGMainScreen(content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
            content()
        }
    }
}
