/*
 * Shows the same failure layout as ErrorFragment, but its retry only forwards to an
 * OnRetryListener set through setOnItemClickListener. It touches neither its viewModel field nor
 * any back stack. No argument is read, so the message view keeps whatever text the layout gives
 * it.
 */
package com.obvovan.base.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvovan.base.R
import com.obvovan.base.listener.OnRetryListener
import com.obvovan.base.ui.BaseViewModel
import com.obvovan.base.utils.ClickUtils
import me.goldze.mvvmhabit.base.BaseModel

/**
 * 加载失败（"/base/error" 路由由 ErrorFragment 承担）
 */
class NetErrorAcFragment : Fragment() {

    /**
     * This stays null until setOnItemClickListener is called, and retry clicks do nothing while it
     * is null.
     */
    private var onRetryListener: OnRetryListener? = null

    //BaseViewModel
    var viewModel: BaseViewModel<BaseModel>? = null

    companion object {
        @JvmStatic
        fun newInstance(): NetErrorAcFragment {
            return NetErrorAcFragment()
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //点击事件
        val retryButton = view.findViewById<View>(R.id.common_btn_retry)
        // The debouncing listener filters rapid repeat taps so a burst of clicks does not fire
        // several retries.
        retryButton.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                onRetryListener?.onRetryClick()
            }
        })
        // Attaching click listeners to the error and commonView views makes them clickable, so
        // taps on them are consumed rather than passed to views behind this screen.
        view.findViewById<View>(R.id.error)
                .setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                    override fun onDebouncingClick(v: View?) {

                    }
                })
        view.findViewById<View>(R.id.commonView)
                .setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                    override fun onDebouncingClick(v: View?) {

                    }
                })
    }

    /**
     * Passing null detaches the listener. Nothing in this class clears the reference, so it
     * survives view recreation.
     */
    fun setOnItemClickListener(onRetryListener: OnRetryListener?) {
        this.onRetryListener = onRetryListener
    }
}
