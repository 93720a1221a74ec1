/*
 * Shows a bottom sheet for buying a single episode with gold coins, and either buys it or sends
 * the user to recharge, open VIP or watch a rewarded ad. The caller sets mediaDetailEntry, albumId
 * and videoBuyListener before the view is created, because onViewCreated reads the price once from
 * mediaDetailEntry. updateWalletUi compares the stored wallet balance with that price and restyles
 * the pay button, and the pay click uses the same comparison to choose between buyEpisode and
 * recharge. buyEpisode sends the purchase through PayViewModel.toBuy and reports success to
 * videoBuyListener. SubjectGoodEvent messages received on the main thread either refresh the
 * wallet or close the sheet.
 */
package com.obvovan.detail.pay

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obvovan.base.R
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.bean.SubjectGoodEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.NumberUtils
import com.obvovan.base.utils.setClick
import com.obvovan.detail.bean.PaySuccessEntity
import com.obvovan.detail.databinding.PayBottomViewBinding
import com.obvovan.detail.listener.VideoBuyListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@description: 购买视频底部弹框
 */
class PayBottomSheetFragment @JvmOverloads constructor(private val contentLayoutId: Int = com.obvovan.detail.R.layout.pay_bottom_view) :
    BottomSheetDialogFragment() {

    /**
     * Created lazily and scoped to this fragment, so the same instance serves every purchase
     * attempt while the fragment lives.
     */
    val viewModel: PayViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    /**
     * While true, the pay button only shows an error toast and neither buys nor routes to
     * recharge.
     */
    var mIsCrossSet = false
    private var price = 0 //价格 以金币为单位
    var payBottomViewBinding: PayBottomViewBinding? = null
    private var walletBalance = 0
    var mediaDetailEntry: MediaDetailEntry? = null  //视频信息
    var albumId = 0 //专辑ID
    var check = false  //自动购买状态。true--选中，false--未选中。
    /**
     * Set before a purchase request and cleared in its callback, so repeated taps on pay send only
     * one request at a time.
     */
    private var purchasing = false  // 正在购买中
    var videoBuyListener: VideoBuyListener? = null

    override fun getTheme(): Int {
        return R.style.no_shadow_theme_dialog_black
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, so the sheet opens fully expanded, skips the collapsed
        // state and cannot be dragged.
        return inflater.inflate(contentLayoutId, container, false).apply {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                isDraggable=false
                state=BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated, so the subscriber stays registered from
        // view creation until the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        payBottomViewBinding = PayBottomViewBinding.bind(view).also {
            it.rewardedption.visibility =
                if (AppConfig.isOpenRewarded) View.VISIBLE else View.GONE
        }
        payBottomViewBinding?.closeV.setClick {
            dismiss()
        }
        payBottomViewBinding?.close.setClick {
            dismiss()
        }
        // Seeds the box from check, but the value read from UserPreferences a few lines below
        // overwrites it before the sheet is shown.
        payBottomViewBinding?.checkBox?.isChecked = check
        payBottomViewBinding?.checkBoxLayout.setClick {
            payBottomViewBinding?.checkBox?.isChecked = payBottomViewBinding?.checkBox?.isChecked != true

        }
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
            check = isChecked
        }
        // The episode price is passed through NumberUtils.multiply with the factor "1" and
        // converted to an Int gold count, which all later balance comparisons use.
        price = NumberUtils.multiply(mediaDetailEntry?.price, "1").toInt()
        payBottomViewBinding?.tvFree?.visibility = if (mediaDetailEntry?.`is_first` == true) View.VISIBLE else View.GONE
        payBottomViewBinding?.checkBox?.isChecked = UserPreferences.autoBuyNextEpisode
        // A CompoundButton holds one checked-change listener, so this one replaces the listener
        // that copied the state into check, and later toggles go to the auto-buy preference.
        payBottomViewBinding?.checkBox?.setOnCheckedChangeListener { button, checked ->
            UserPreferences.autoBuyNextEpisode = checked
        }
        payBottomViewBinding?.checkBoxLayout?.setClick {
            payBottomViewBinding?.checkBox?.isChecked = payBottomViewBinding?.checkBox?.isChecked != true
            // Toggling the box also fires the listener above, so the preference is written twice
            // with the same value.
            val autoBuyNextEpisode = payBottomViewBinding?.checkBox?.isChecked == true
            UserPreferences.autoBuyNextEpisode = autoBuyNextEpisode
        }
        updateWalletUi()

        payBottomViewBinding?.price?.text =  String.format(MyResUtils.getString(R.string.global_str_gold_notice), price);
        //去兑换（前往充值）
        payBottomViewBinding?.payOne.setClick {
            if (mIsCrossSet) {
                AppToast.show(context, context?.getString(R.string.str_set_error))
                return@setClick
            }
            // A balance equal to the price counts as enough. For example, a balance of 50 against
            // a price of 30 buys, and a balance of 20 routes to recharge.
            if (walletBalance >= price) {
                if (purchasing) return@setClick
                buyEpisode()
            } else {
                HappyRouter.toRecharge()
            }
        }
        payBottomViewBinding?.subscription?.text = context?.getString(R.string.subscription)?:""
        payBottomViewBinding?.subscription.setClick {
            HappyRouter.toOpenVip()
        }
        payBottomViewBinding?.rewardedption.setClick {
            videoBuyListener?.adRewarded()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subjectGoodListener(subjectGoodEvent: SubjectGoodEvent) {
        // Type 0 refreshes the balance, for example after a recharge. Type 1 closes the sheet. Any
        // other type is ignored.
        if (subjectGoodEvent.type == 0) {
            updateWalletUi()
        } else if (subjectGoodEvent.type == 1) {
            dismiss()
        }
    }

    /**
     * 更新钱包余额UI
     */
    fun updateWalletUi() {
        // Reads the balance from the locally stored user info, not from the server, so it reflects
        // the last updateUserInfo call.
        walletBalance = NumberUtils.multiply(UserPreferences.getUserInfo()?.money, "1").toInt()
        context?.let {
            payBottomViewBinding?.title?.text = it.getString(R.string.my_wallet, walletBalance.toString())
        }
        Log.e("moneydetial", "money:$walletBalance" + "___price:$price")
        // Uses the same >= test as the pay click, so the button label always matches what a tap
        // will do.
        if (walletBalance >= price) {
            payBottomViewBinding?.payOne?.setBackgroundResource(com.obvovan.detail.R.drawable.bg_pay_one_background)
            payBottomViewBinding?.payOneText?.setTextColor(
                ContextCompat.getColorStateList(
                    ApplicationContext.context, R.color.white
                )
            )
            payBottomViewBinding?.payOneText?.text = context?.getString(R.string.to_buy_current)
            payBottomViewBinding?.payOneArrow?.visibility = View.INVISIBLE
        } else {
            payBottomViewBinding?.payOne?.setBackgroundResource(com.obvovan.detail.R.drawable.bg_charge_border_radius22)
            payBottomViewBinding?.payOneText?.setTextColor(
                ContextCompat.getColorStateList(
                    ApplicationContext.context, R.color.red_ED0564
                )
            )
            payBottomViewBinding?.payOneText?.text = context?.getString(R.string.gold_shortage)
            payBottomViewBinding?.payOneArrow?.visibility =  View.VISIBLE
        }
    }

    /**
     * 购买剧集
     */
    fun buyEpisode() {
        if (!NetWorkUtils.isConnected(context)) {
            AppToast.show(context, context?.getString(R.string.tobuy_error))
            return
        }
        purchasing = true
        viewModel.toBuy(albumId, mediaDetailEntry?.eId ?: 0) {
            purchasing = false
            // A null result shows a network error and leaves the sheet open, so the user can tap
            // pay again.
            if (it == null) {
                AppToast.show(context, context?.getString(R.string.network_error) ?: "失败")
                return@toBuy
            }
            // Success requires both code "0" and a non-empty videoUrl. Any other outcome takes the
            // failure branch below.
            if (it.code == "0" && !(it.data as PaySuccessEntity?)?.videoUrl.isNullOrEmpty()) {
                val userInfo = UserPreferences.getUserInfo()
                userInfo?.let { info ->
                    info.money = ((info.money?.toDouble() ?: 0.0) - (mediaDetailEntry?.price?.toDouble() ?: 0.0)).toString()
                }
                UserPreferences.updateUserInfo(userInfo)
                AppToast.show(context, context?.getString(R.string.str_success_buy) ?: "失败")
                // Passes the purchased item's id, which defaults to 0 when missing, and the video
                // URL to the listener before the sheet closes.
                videoBuyListener?.paySuccess((it.data as PaySuccessEntity?)?.id ?: 0, (it.data as PaySuccessEntity?)?.videoUrl,true)
                dismiss()
            } else {
                // On a failure reply, the sheet shows the failure toast and closes, unlike the
                // null case above.
                AppToast.show(context, context?.getString(R.string.str_fail_buy) ?: "失败")
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        /**
         * A fixed tag string that callers can use when showing this sheet.
         */
        const val tag = "PayBottomSheetFragment"
    }
}
