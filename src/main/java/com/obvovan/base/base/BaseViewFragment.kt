package com.obvovan.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: the view comes from initViewBinding, then initView and initData run. Loading is
 * shown with the host BaseActivity's loading dialog.
 */
abstract class BaseViewFragment : Fragment() {

    abstract fun initViewBinding(container: ViewGroup?): View

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initViewBinding(container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData(savedInstanceState)
    }

    fun showLoading(msg: String = "") {
        (activity as? BaseActivity)?.showDialog(msg)
    }

    fun dismissLoading() {
        (activity as? BaseActivity)?.dismissDialog()
    }
}
