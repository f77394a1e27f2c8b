/*
 * Base watcher for order row fields that lets a subclass rewrite the text in onValueChanged(), but
 * only while the field has focus. It removes itself while doing so to avoid re-entering, then
 * re-attaches and puts the cursor back.
 */
package com.zalderen.ui.create.order

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

abstract class OrderRowDetailsTextWatcher(private val input:EditText) : TextWatcher{

    var mStart = 0
    var mPreviousLength = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // End of the replaced range, for example replacing 2 characters at offset 3 gives 5.
        mStart = start + count
        mPreviousLength = s.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged (s:Editable) {
        if(input.hasFocus()) {
            input.removeTextChangedListener(this)
            onValueChanged()
            input.addTextChangedListener(this);

            // Keep the cursor in place, shifted by any text added or removed in onValueChanged()
            val currentLength = s.length
            val maxLength = input.text.length - s.length
            // Example: typing one character at offset 2 into 4 characters gives 2 + (5 - 4) plus
            // any length change in the field's text.
            val position = mStart + (currentLength - mPreviousLength) + maxLength

            // Clamped so the cursor never goes below 0.
            input.setSelection(Math.max(position, 0))
        }
    }

    abstract fun onValueChanged()
}
