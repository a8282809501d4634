package com.norbelia.total.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CoroutineTask {
    /** Runs the block on the IO dispatcher without waiting for it. */
    fun runIOTask(block: suspend () -> Unit) = CoroutineScope(Dispatchers.IO).launch { block() }
}
