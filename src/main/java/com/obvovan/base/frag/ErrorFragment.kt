/*
 * Shows a failure screen and runs a retry path from its retry button. The message comes from the
 * "error" argument, or falls back to the common network-error string when that argument is absent.
 * Retry posts an event, pops this fragment's child back stack, turns on loading in the attached
 * view model and reloads it, then notifies any registered OnClickRetry. The root view takes every
 * touch for itself.
 */
package com.obvovan.base.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.event.EventPost
import com.obvovan.base.ui.BaseViewModel
import com.obvovan.base.utils.ClickUtils
import com.obvovan.base.utils.loge
import me.goldze.mvvmhabit.base.BaseModel

/**
 * 加载失败
 */
@Route(path = "/base/error")
class ErrorFragment : Fragment(), View.OnTouchListener {


    //BaseViewModel
    var viewModel: BaseViewModel<BaseModel>? = null
    var mOnClickRetry: OnClickRetry? = null

    /**
     * Loading is switched on before loadData so the indicator is already showing while data
     * reloads. With no viewModel or callback set, only the event post and the back-stack pop run.
     */
    private fun retry() {
        "ErrorFragment".loge("retry")
        EventPost.subjecRequest(0)
        childFragmentManager.popBackStack()
        viewModel?.setShowLoading(true)
        viewModel?.loadData()
        mOnClickRetry?.retry()
    }

    companion object {
        @JvmStatic
        fun newInstance(strError: String? = null): ErrorFragment {
            val fragment = ErrorFragment()
            fragment.arguments = Bundle().apply {
                if (strError != null) {
                    putString("error", strError)
                }
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_net_error, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the callback here stops the fragment from holding the caller once its view is
        // gone. After the view is recreated, setClickRetry must be called again for retry to reach
        // the caller.
        mOnClickRetry = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Making this fragment the root's touch listener lets onTouch consume touches there, so
        // they do not reach views behind the error screen.
        view.setOnTouchListener(this)
        view.findViewById<View>(R.id.error)
                .setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                    override fun onDebouncingClick(v: View?) {

                    }
                })
        //点击事件
        val retryButton = view.findViewById<TextView>(R.id.common_btn_retry)
        retryButton.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                retry()
            }
        })
        // Example: newInstance() with no text leaves the key unset, so getString returns null and
        // the localized network-error text is shown.
        var strError = arguments?.getString("error")
        if (strError == null) {
            strError = context?.getString(R.string.common_network_error)
        }
        view.findViewById<TextView>(R.id.tvError).text = strError

    }

    /**
     * The empty default body lets implementers skip overriding retry.
     */
    interface OnClickRetry {
        fun retry() {}
    }

    fun setClickRetry(onClickRetry: OnClickRetry) {
        mOnClickRetry = onClickRetry
    }

    /**
     * Returning true marks every touch event on the root as handled.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
