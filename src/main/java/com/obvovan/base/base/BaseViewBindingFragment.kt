/*
 * Provides a fragment base whose view is the root of a ViewBinding built by the
 * constructor-supplied inflate function, plus network and error handling. On every resume it shows
 * a network error toast when there is no connection. showErrorView either puts an ErrorFragment
 * into the container from getErrorContainerId through the child fragment manager or, when that id
 * is 0, navigates to the "/base/error" route. Its retry handler rechecks connectivity, then calls
 * showLoading, the caller's callback and removeError in that order.
 */
package com.obvovan.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.R
import com.obvovan.base.frag.ErrorFragment
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.NetWorkUtils
import kotlin.LazyThreadSafetyMode

/**
 * ViewBinding基础Fragment
 */
abstract class BaseViewBindingFragment<B : ViewBinding>(
    private val inflate: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> B,
) : BaseViewFragment() {
    /**
     * Inflated once on first access, with no parent and not attached; LazyThreadSafetyMode.NONE
     * skips locking, so it should be touched from one thread only.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater, null, false) }

    /**
     * Defaults to the root view's id and is 0 only when no view exists yet, which sends
     * showErrorView to the routed error page instead.
     */
    open fun getErrorContainerId(): Int = view?.id ?: 0

    /**
     * Only the latest error fragment is tracked; each showErrorView call overwrites it.
     */
    var errorFragment: ErrorFragment? = null

    override fun initViewBinding(container: ViewGroup?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        if (!NetWorkUtils.isConnected(context)) {
            AppToast.show(context, context.getString(R.string.network_error))
        }
    }

    fun removeError(): Boolean {
        // Removes the tracked fragment only while the child manager still lists it, and returns
        // whether a removal was committed; the state-loss commit lets this run after state is
        // saved.
        if (childFragmentManager.fragments.contains(errorFragment)) {
            childFragmentManager.beginTransaction()
                .remove(errorFragment!!)
                .commitAllowingStateLoss()
            return true
        }
        return false
    }

    open fun showErrorView(onClickRetry: (() -> Unit) = {}) {
        try {
            if (getErrorContainerId() != 0) {
                errorFragment = ErrorFragment.newInstance()
                errorFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(getErrorContainerId(), it)
                        .commitAllowingStateLoss()
                }
                errorFragment?.setClickRetry(object : ErrorFragment.OnClickRetry {
                    override fun retry() {
                        // Connectivity is checked at click time; while still offline the error
                        // view stays and only a toast appears.
                        val connected = NetWorkUtils.isConnected(context)
                        if (connected) {
                            showLoading()
                            onClickRetry.invoke()
                            removeError()
                        } else {
                            AppToast.show(context, context?.getString(R.string.network_error))
                        }
                    }
                })
            } else {
                ARouter.getInstance().build("/base/error").navigation(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as the other overload, except the ErrorFragment is created with errorStr.
     */
    open fun showErrorView(errorStr: String, onClickRetry: (() -> Unit) = {}) {
        try {
            if (getErrorContainerId() != 0) {
                errorFragment = ErrorFragment.newInstance(errorStr)
                errorFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(getErrorContainerId(), it)
                        .commitAllowingStateLoss()
                }
                errorFragment?.setClickRetry(object : ErrorFragment.OnClickRetry {
                    override fun retry() {
                        val connected = NetWorkUtils.isConnected(context)
                        if (connected) {
                            showLoading()
                            onClickRetry.invoke()
                            removeError()
                        } else {
                            AppToast.show(context, getString(R.string.network_error))
                        }
                    }
                })
            } else {
                ARouter.getInstance().build("/base/error").navigation(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
