/*
 * Inflates ActTestBinding by calling its static inflate(LayoutInflater) through reflection with
 * the activity's inflater, optionally making its root the content view, and returns it as a plain
 * ViewBinding.
 */
package com.nornelor.phoenix

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import app.binding.ActTestBinding

class ViewBindingInflater(private val activity: ComponentActivity, private val attachContent: Boolean) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = ActTestBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ActTestBinding
        if (attachContent) activity.setContentView(binding.root)
        return binding
    }
}
