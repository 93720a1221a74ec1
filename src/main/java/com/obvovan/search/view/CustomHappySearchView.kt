/*
 * A search input bar that inflates its own layout and relays edits, submits and clear taps to
 * listeners. Call initViews first, because most methods dereference queryEditText or closeButton
 * with !! and throw before then. Each edit flows from textWatcher into onTextChanged, which
 * refreshes the close button and forwards changed text to queryTextListener. Requests to show the
 * keyboard while the field is inactive are recorded in pendingShowIme and carried out later by
 * posting showImeRunnable from onCreateInputConnection.
 */
package com.obvovan.search.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import com.obvovan.search.R

class CustomHappySearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs) {

    /**
     * 编辑框点击监听器
     */
    private var editClickListener: OnEditClickListener? = null

    /**
     * 输入框变化监听器
     */
    private var queryTextListener: SearchView.OnQueryTextListener? = null

    /**
     * 输入框
     */
    private var queryEditText: AppCompatAutoCompleteTextView? = null

    private var closeButton: ImageView? = null

    private var queryHint: String? = null

    private var defaultQueryHint: String? = null

    /**
     * Set when a keyboard show is requested before the field is active; cleared once the keyboard
     * is shown or a hide is requested.
     */
    private var pendingShowIme: Boolean = false

    private val showImeRunnable = Runnable {
        showSoftInputIfNecessary()
    }

    /**
     * Last text seen by onTextChanged, kept so that a repeat of the same text does not fire
     * onQueryTextChange again.
     */
    private var lastQueryText: String? = null
    private var currentText: CharSequence? = null

    private val closeClickListener =
        OnClickListener { v ->
            if (v === closeButton) {
                clearQueryText()
            }
        }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, after: Int) {
            this@CustomHappySearchView.onTextChanged(charSequence)
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }

    /**
     * Every editor action triggers a submit and then the click callback, whatever the action id,
     * and returns true to consume the event.
     */
    private val editorActionListener =
        TextView.OnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
            onSubmitQuery()
            editClickListener?.onEditClick()
            true
        }

    /**
     * 输入框点击监听器
     */
    fun interface OnEditClickListener {
        fun onEditClick()
    }

    /**
     * With empty text the button is hidden and its drawable gets the empty state set; otherwise it
     * is shown with the enabled state, so a state-list drawable can change its look.
     */
    private fun updateCloseButton() {
        val empty = TextUtils.isEmpty(queryEditText!!.text)
        closeButton!!.visibility = if (empty) GONE else VISIBLE
        lateinit var buttonState: IntArray
        if (empty) {
            buttonState = EMPTY_STATE_SET
        } else {
            buttonState = ENABLED_STATE_SET
        }
        closeButton!!.drawable?.state = buttonState
    }

    fun setQueryHint(hint: String?) {
        this.queryHint = hint
        updateQueryHint()
    }

    private fun updateQueryHint() {
        val hint = getQueryHint()
        if (queryEditText != null) {
            queryEditText!!.hint = hint
        }
    }

    val query: CharSequence?
        get() = if (queryEditText != null) {
            queryEditText!!.text
        } else {
            null
        }


    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) {
        queryTextListener = listener
    }

    fun setOnEditClickListener(editClickListener: OnEditClickListener) {
        this.editClickListener = editClickListener
    }

    /**
     * If the text field is not yet active, showing is deferred to onCreateInputConnection. Hiding
     * cancels any pending show.
     */
    fun setImeVisibility(visible: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            if (imm.isActive(queryEditText)) {
                pendingShowIme = false
                // Drops any show already posted from onCreateInputConnection so it cannot run a
                // second time.
                removeCallbacks(showImeRunnable)
                imm.showSoftInput(queryEditText, 0)
            } else {
                pendingShowIme = true
            }
        } else {
            pendingShowIme = false
            removeCallbacks(showImeRunnable)
            // Hides using this view's window token and cancels any deferred show.
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Returns queryHint if it was set, otherwise defaultQueryHint, which stays null until
     * initViews runs.
     */
    fun getQueryHint(): String? {
        var hint = queryHint
        if (hint == null) {
            hint = defaultQueryHint
        }
        return hint
    }

    /**
     * Does nothing on empty text; otherwise clears the field, refocuses it and asks for the
     * keyboard so typing can resume.
     */
    private fun clearQueryText() {
        if (!TextUtils.isEmpty(queryEditText!!.text)) {
            queryEditText!!.setText("")
            queryEditText!!.requestFocus()
            setImeVisibility(true)
        }
    }

    /**
     * Each call inflates the layout into this view again and attaches the listeners to the new
     * children.
     */
    fun initViews() {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.search_view_bar_input, this, true)
        queryEditText = root.findViewById(R.id.search_src_text)
        queryEditText?.addTextChangedListener(textWatcher)
        queryEditText?.setOnEditorActionListener(editorActionListener)
        queryEditText?.setCursorVisible(true)

        closeButton = findViewById(R.id.search_close_btn)
        closeButton?.setOnClickListener(closeClickListener)

        defaultQueryHint = context.getString(com.obvovan.base.R.string.search_input_hint)
        updateQueryHint()
    }

    /**
     * The super call runs first; if a show is pending, the runnable is re-posted, not run inline,
     * so that only one copy is queued.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        if (pendingShowIme) {
            removeCallbacks(showImeRunnable)
            post(showImeRunnable)
        }
        return connection
    }

    /**
     * Returns true even when neither view actually takes focus.
     */
    fun showFocus(): Boolean {
        requestFocus()
        if (queryEditText != null) {
            queryEditText!!.requestFocus()
        }
        return true
    }

    /**
     * Text that is empty or only whitespace, such as "  " with trimmed length 0, is ignored. The
     * keyboard hides only when no listener is set or the listener returns false.
     */
    fun onSubmitQuery() {
        val query: CharSequence = queryEditText!!.text
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if ((queryTextListener == null || !queryTextListener!!.onQueryTextSubmit(query.toString()))) {
                setImeVisibility(false)
            }
        }
    }

    /**
     * If "ab" arrives twice in a row, only the first call reaches onQueryTextChange, because the
     * second equals lastQueryText.
     */
    fun onTextChanged(newText: CharSequence) {
        currentText = queryEditText!!.text
        val hasText = !TextUtils.isEmpty(currentText)
        updateCloseButton()
        if (queryTextListener != null && !TextUtils.equals(newText, lastQueryText)) {
            queryTextListener!!.onQueryTextChange(newText.toString())
        }
        lastQueryText = newText.toString()
    }

    /**
     * setText triggers textWatcher, so listeners see this change; the cursor is then moved to the
     * end of the new text.
     */
    fun setQuery(query: CharSequence?) {
        if (queryEditText != null) {
            queryEditText!!.setText(query)
        }
        val text: CharSequence? = if (queryEditText != null) {
            queryEditText!!.text
        } else {
            null
        }
        if (text != null) {
            if (queryEditText != null) {
                queryEditText!!.setSelection(text.length)
            }
            currentText = text
        }
    }

    /**
     * Called from showImeRunnable; if a hide cleared the flag in the meantime, it does nothing.
     */
    fun showSoftInputIfNecessary() {
        if (pendingShowIme) {
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(queryEditText, 0)
            pendingShowIme = false
        }
    }
}
