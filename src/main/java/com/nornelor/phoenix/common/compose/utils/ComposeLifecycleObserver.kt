/*
 * Runs an optional callback each time the observed owner reaches onResume. The callback is
 * supplied through setResumeBlock.
 */
package com.nornelor.phoenix.common.compose.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ComposeLifecycleObserver : DefaultLifecycleObserver {

    private var startBlock: (() -> Unit)? = null
    private var resumeBlock: (() -> Unit)? = null

    /**
     * Replaces any earlier block, so only the latest one runs on later resumes.
     */
    fun setResumeBlock(block: () -> Unit) {
        resumeBlock = block
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startBlock?.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeBlock?.invoke()
    }
}
