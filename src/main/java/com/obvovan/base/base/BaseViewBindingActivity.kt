/*
 * Activity base that builds its content from a ViewBinding inflate function passed to the
 * constructor. The binding is inflated on first access, which BaseActivity.onCreate triggers
 * through initViewBinding, optionally wrapped by addTitleBar. showErrorView puts
 * NetErrorAcFragment into a given container and removeError takes it out.
 */
package com.obvovan.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.obvovan.base.frag.NetErrorAcFragment
import com.obvovan.base.listener.OnRetryListener

abstract class BaseViewBindingActivity<B : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B) :
    BaseActivity() {

    /**
     * Inflated with no parent and not attached; NONE means no locking, so the first read must
     * happen on one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        inflate.invoke(layoutInflater, null, false)
    }

    var errorFragment: NetErrorAcFragment? = null

    /**
     * A null from addTitleBar means the binding root is used as is.
     */
    override fun initViewBinding(): View = (addTitleBar(binding.root)?:binding.root)

    /**
     * 移除网络错误
     */
    fun removeError() {
        // The contains check guards the !! below: a null or already removed errorFragment does
        // nothing.
        if (supportFragmentManager.fragments.contains(errorFragment)) {
            val beginTransaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets removal run after onSaveInstanceState instead of
            // throwing.
            beginTransaction.remove(errorFragment!!).commitAllowingStateLoss()
        }
    }


    /**
     * 显示请求错误的页面
     */

    fun showErrorView(containerId: Int, onRetryListener: OnRetryListener) {
        try {
            // Each call makes a new fragment that replaces whatever is in containerId; only the
            // latest is kept for removeError.
            errorFragment = NetErrorAcFragment.newInstance()
            errorFragment?.apply {
                setOnItemClickListener(onRetryListener)
                supportFragmentManager.beginTransaction()
                    .replace(containerId, this)
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 可包装一个标题栏，返回null时直接使用binding的根布局
     */
    open fun addTitleBar(root: View): View? = null

}
