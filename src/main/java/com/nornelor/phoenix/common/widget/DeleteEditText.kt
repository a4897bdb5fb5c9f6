/*
 * An AppCompatEditText that shows a delete icon at its right end while it has focus and non-blank
 * text, and clears the text when that icon is tapped. Text changes and focus changes both run
 * updateClearIcon, which decides whether the icon is shown. Callers can add a focus callback
 * through setFocusChange and an IME action handler through setOnImeAction.
 */
package com.nornelor.phoenix.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import common.R
import androidx.core.content.ContextCompat

class DeleteEditText(context: Context, attributeSet: AttributeSet?) :
    AppCompatEditText(context, attributeSet) {
    /**
     * Set in initIcon before any listener can read it; the drawable is asserted non-null, so a
     * missing resource throws at construction.
     */
    private lateinit var delIcon: Drawable

    init {
        initIcon(context)
    }

    private fun showClearIcon() {
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            delIcon,
            compoundDrawables[3]
        )
    }

    private fun initIcon(context: Context) {
        delIcon = ContextCompat.getDrawable(context, R.drawable.ic_edit_del)!!
        // Bounds are required because setCompoundDrawables draws each drawable with its own
        // bounds, and without them the icon would have no size.
        delIcon.setBounds(0, 0, delIcon.intrinsicWidth, delIcon.intrinsicHeight)
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // While the icon is hidden, taps never clear the text.
                if (compoundDrawables[2] == null) {
                    return false
                }
                if (event.action != MotionEvent.ACTION_UP) {
                    return false
                }
                // A tap counts when it lands within one icon width left of the right padding: with
                // width 600, paddingRight 20 and an icon 48 wide, any x above 532 clears.
                if (event.x > width - paddingRight - delIcon.intrinsicWidth) {
                    setText("")
                    hideClearIcon()
                }
                v.performClick()
                // Returning false lets the EditText still handle the touch, such as placing the
                // cursor.
                return false
            }
        })
        // Installs the default focus listener so the icon is hidden once focus leaves.
        setFocusChange()
    }

    private fun updateClearIcon() {
        if (!text?.toString().isNullOrBlank() && isFocused) {
            showClearIcon()
        } else {
            hideClearIcon()
        }
    }

    private fun hideClearIcon() {
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            null,
            compoundDrawables[3]
        )
    }

    /**
     * With an actionId, block runs only for that action; without one, it runs for any action.
     * Focus is cleared and the event consumed either way, which also hides the icon through the
     * focus listener.
     */
    fun setOnImeAction(actionId: Int? = null, block: (() -> Unit)? = null): Unit =
        setOnEditorActionListener { _, i, keyEvent ->
            if (actionId != null) {
                if (i == actionId) {
                    block?.invoke()
                }
            } else {
                block?.invoke()
            }
            clearFocus()
            true
        }

    /**
     * Replaces the focus listener; the icon update always runs after the caller's callback, so
     * callers cannot turn it off.
     */
    fun setFocusChange(focusChange: ((Boolean) -> Unit) = {}) {
        onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                focusChange.invoke(hasFocus)
                updateClearIcon()
            }
    }
}
