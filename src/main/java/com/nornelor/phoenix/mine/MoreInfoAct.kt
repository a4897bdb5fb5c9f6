package com.nornelor.phoenix.mine

import android.view.LayoutInflater
import app.binding.MoreInfoBinding as ActMoreInfoBinding
import app.main.BaseActivity

/**
 * Touching binding runs the lazy block, which inflates the layout and sets the content view.
 */
class MoreInfoAct: BaseActivity() {
    // Inflates the binding via its static inflate() and sets it as content view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val inflated = ActMoreInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActMoreInfoBinding
        setContentView(inflated.root)
        inflated
    }

    override fun initViews() {
        // Touching binding runs the lazy block, which inflates the layout and sets the content
        // view.
        binding.root
    }
}
