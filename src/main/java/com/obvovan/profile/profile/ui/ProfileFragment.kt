/*
 * Shows the user profile screen: a gold coin card, a VIP card, an ID line, an offer-wall entry and
 * a list of menu rows built from ProfileItemAction entries. User data comes from UserPreferences,
 * or from a network fetch when nothing usable is stored, and bindUserInfo pushes it into the
 * cards. The VIP view model's refUserInfo signal, and the fragment becoming visible again, both
 * re-run that binding. layoutItems rebuilds the rows each time it runs and keeps the auto-buy
 * switch, so onResume can resync it from preferences. An EventBus subscription, live between
 * onViewCreated and onDestroyView, shows or hides the offer-wall entry when app configuration
 * arrives.
 */
package com.obvovan.profile.profile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Switch

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R as BaseR
import com.obvovan.base.base.BaseViewBindingFragment
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.billing.GoogleGoodsUtils
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.event.AppConfigSucEvent
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.HappyRouter
import com.obvovan.base.unitAd.TapjoyUtils
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.HappyCacheDataUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.ShareUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.formatyyMMdd
import com.obvovan.base.utils.gone
import com.obvovan.base.utils.setClick
import com.obvovan.base.utils.visible
import com.obvovan.profile.ProfileItemAction
import com.obvovan.profile.R
import com.obvovan.profile.databinding.FragmentProfileBinding
import com.obvovan.profile.databinding.ItemPrileActionViewBinding
import com.obvovan.profile.model.VipViewModel
import com.obvovan.profile.recharge.Gold2VipActivity
import com.example.firebase.eventPoint.EventPointUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.goldze.mvvmhabit.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the fragment with ARouter under this path, so other modules can open it by path string
 * instead of by class.
 */
@Route(path = "/myuser/me")
class ProfileFragment :
    BaseViewBindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {

    /**
     * Scoped to this fragment and created on first access, which happens in initData when the
     * observer is attached.
     */
    private val vipViewModel: VipViewModel by lazy {
        ViewModelProvider(this).get(VipViewModel::class.java)
    }
    /**
     * Time in milliseconds of the last query started from onHiddenChanged. Starting at 0 means the
     * first show always queries. The query in onResume does not update it.
     */
    private var lastQueryTime: Long = 0
    /**
     * Assigned by layoutItems to the switch of the row whose title matches the auto-buy text. It
     * stays null until the first layout.
     */
    private var autoBuySwitch: Switch? = null
    /**
     * Kept as its own field and also placed in actionItems. Its title, like every row's title, is
     * read once from the application context when the fragment is constructed.
     */
    private val gold2VipAction = ProfileItemAction().apply {
        resId = R.drawable.ic_menu_gold_2_vip
        title = ApplicationContext.getContext().getString(BaseR.string.title_gold_2_vip)
        isG2V = true
        action = {
            Gold2VipActivity.startActivity(context)
        }
    }

    /**
     * List order is the on-screen row order, because layoutItems adds rows to the container in
     * this sequence.
     */
    private var actionItems = arrayListOf(
        ProfileItemAction().apply {
            resId = R.drawable.icon_menu_tapjoy
            title = ApplicationContext.getContext().getString(BaseR.string.title_welfare)
            isWelfare = true
            action = {
                HappyRouter.toWelfare()
            }
        },
        gold2VipAction,
        ProfileItemAction().apply {
            resId = R.drawable.icon_menu_track
            title = ApplicationContext.getContext().getString(BaseR.string.title_menu_track)
            action = {
                HappyRouter.toFollow()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.icon_my_menu_history
            title = ApplicationContext.getContext().getString(BaseR.string.title_menu_history)
            action = {
                HappyRouter.toHistory()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.icon_menu_auto_buy_next
            title = ApplicationContext.getContext().getString(BaseR.string.title_menu_auto_buy_video)
            line = true
            // Makes layoutItems show a switch on this row, bound to
            // UserPreferences.autoBuyNextEpisode, and hide the arrow.
            switchButton = true
        },
        ProfileItemAction().apply {
            resId = R.drawable.icon_menu_clean_cache
            title = ApplicationContext.getContext().getString(BaseR.string.title_menu_clean_cache)
            action = {
                lifecycleScope.launch(Dispatchers.IO) {
                    HappyCacheDataUtils.clearAllCache(context)
                }
                ToastUtils.showShort(BaseR.string.clean_success)
                EventPointUtil.clickClearCache()
            }
        },
        ProfileItemAction().apply {
            resId = R.drawable.icon_menu_about
            title = ApplicationContext.getContext().getString(BaseR.string.title_menu_about)
            action = {
                HappyRouter.toAbout()
            }
        },
    )

    /**
     * With no stored user, or a stored user without userUUid, the info is fetched and bound in the
     * callback; otherwise the stored copy is bound directly. After that, every true from
     * refUserInfo rebinds from preferences.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (UserPreferences.getUserInfo() == null || UserPreferences.getUserInfo()?.userUUid == null) {
            CommentRequestUtils.getUserInfoData {
                bindUserInfo(it)
            }
        } else {
            bindUserInfo(UserPreferences.getUserInfo())
        }
        vipViewModel.refUserInfo.observe(this) {
            if (it) {
                bindUserInfo(UserPreferences.getUserInfo())
            }
        }
    }

    override fun initView() {
        // Shows a placeholder of 0 coins until bindUserInfo supplies the real amount.
        binding.goldCoinView.des.text = context?.getString(BaseR.string.gold_coin_des, "0")
        binding.goldCoinView.name.text = getString(BaseR.string.gold_coin_content)
        binding.vipView.des.text = context?.getString(BaseR.string.vip_des)
        binding.vipView.name.text = getString(BaseR.string.vip_content)
        binding.goldCoinView.root.setBackgroundResource(R.drawable.bg_goldcoin)
        binding.vipView.root.setBackgroundResource(R.drawable.bg_vip)
        binding.goldCoinView.icon.visibility = View.VISIBLE
        binding.goldCoinView.icon.setImageResource(R.drawable.icon_gold)


        binding.vipView.name.setTextColor(resources.getColor(BaseR.color.color_6D3BFF))
        binding.vipView.des.setTextColor(resources.getColor(BaseR.color.color_7F51FA))

        binding.rlTapjoy.setClick {
            // With no connection it only shows a toast. Otherwise the loading view stays up until
            // the offer-wall listener reports a state, whether or not the wall was shown.
            if (!NetWorkUtils.isConnected(context)) {
                AppToast.show(context, context?.getString(BaseR.string.network_error))
                return@setClick
            }
            showLoading()
            TapjoyUtils.requestAndShowUnitOfferWall(object : TapjoyUtils.RequestOfferWallListener {
                override fun onState(isShow: Boolean) {
                    dismissLoading()
                }

            })
        }
        binding.icShare.setClick {
            context?.run {
                // Builds the share link from the app's own package name.
                val url = "https://play.google.com/store/apps/details?id=${packageName}"
                ShareUtils.shareTxt(this, url)
                EventPointUtil.clickShareFriend()
            }
        }
        binding.icFeedback.setOnClickListener {
            HappyRouter.toFeedback()
        }
        binding.goldCoinView.root.setClick {
            // Both recharge and VIP purchase need CommentRequestUtils.mStatus to equal 1; any
            // other value shows a status-error toast.
            if (CommentRequestUtils.mStatus != 1) {
                AppToast.show(context, getString(BaseR.string.str_user_status_error))
                return@setClick
            }
            HappyRouter.toRecharge()
        }
        binding.vipView.root.setClick {
            if (CommentRequestUtils.mStatus != 1) {
                AppToast.show(context, getString(BaseR.string.str_user_status_error))
                return@setClick
            }
            HappyRouter.toOpenVip()
        }
        // Each call to layoutItems clears the container first, so this call and the one in
        // onViewCreated do not duplicate rows.
        layoutItems()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Limits queries on re-show to one per minute. For example, with a last query at
            // 100,000 ms, a show at 150,000 is 50,000 apart and is skipped, while a show at
            // 170,000 is 70,000 apart and queries.
            if (System.currentTimeMillis() - lastQueryTime > 60 * 1000) {
                lastQueryTime = System.currentTimeMillis()
                query()
            }
            if (UserPreferences.getUserInfo() != null) {
                bindUserInfo(UserPreferences.getUserInfo())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the switch in case the preference changed elsewhere, stores the coin product
        // list in AppConfig, and queries on every resume without the time limit.
        autoBuySwitch?.isChecked = UserPreferences.autoBuyNextEpisode
        GoogleGoodsUtils.getGoogleGoodsList {
            AppConfig.ordergoods = it.coin_products
        }
        query()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutItems()
        // Registers only once the view exists, because changeNetStatus writes to the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Registered with each view in onViewCreated, so the view's end unregisters.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A null entity leaves the screen unchanged. The coin text is reset to 0 before the real
     * amount is set. An isPermanent value of 1 counts as not VIP, and any other value, null
     * included, counts as open. Both branches rebuild the rows the same way.
     */
    fun bindUserInfo(entity: UserInfoEntity?) {
        entity?.run {
            binding.goldCoinView.des.text = context?.getString(BaseR.string.gold_coin_des, "0")
            binding.userName.text = String.format("ID:%s", entity.id)
            binding.goldCoinView.des.text = context?.getString(BaseR.string.gold_coin_des, entity.money)
            updateVipState(entity.isPermanent != 1)
            if (entity.isPermanent == 3 || entity.existThirdSubscribe == true) {
                layoutItems()
            } else {
                layoutItems()
            }
        }
    }

    /**
     * Reads isPermanent from stored preferences, not from the entity bindUserInfo received. A
     * value of 3 shows permanent-VIP text and returns before the open flag is checked.
     */
    fun updateVipState(open: Boolean) {
        if (UserPreferences.getUserInfo()?.isPermanent != null && (UserPreferences.getUserInfo()?.isPermanent
                ?: 0) == 3
        ) {
            binding.icVip.visibility = View.VISIBLE
            binding.icVip?.visibility = View.VISIBLE
            binding.vipView.des.text = context?.getString(BaseR.string.permanentVip)
            binding.vipView.name.text = getString(BaseR.string.is_vip_content)
            return
        }
        if (open) {
            // Marks the user as VIP in preferences whenever the open branch runs.
            UserPreferences.setUserVip(true)
            binding.icVip.visibility = View.VISIBLE
            binding.icVip?.visibility = View.VISIBLE
            // An expireTime of 0 shows the default purchase text. Otherwise the value is treated
            // as seconds and multiplied by 1000; a null value falls back to 1, giving 1000 ms.
            if (UserPreferences.getUserInfo()?.expireTime == 0L) {
                binding.vipView.des.text = getString(BaseR.string.vip_des)
                binding.vipView.name.text = getString(BaseR.string.vip_content)
            } else {
                binding.vipView.des.text =
                    getString(BaseR.string.vip_time) + (UserPreferences.getUserInfo()?.expireTime
                        ?: 1L).let { formatyyMMdd(it * 1000) }
                binding.vipView.name.text = getString(BaseR.string.is_vip_content)
            }
        } else {
            binding.icVip.visibility = View.GONE
            binding.icVip?.visibility = View.GONE
            binding.vipView.des.text = context?.getString(BaseR.string.vip_des)
            binding.vipView.name.text = context?.getString(BaseR.string.vip_content)
        }
    }

    @SuppressLint("SetTextI18n")
    fun query() {
        vipViewModel.query()
    }

    fun layoutItems() {
        // Returns early when the fragment is not attached or has no view, because binding and
        // layoutInflater need both.
        if (!isAdded || view == null) {
            return
        }
        binding.itemActionContainer.removeAllViews()
        actionItems.forEach { actionItem ->
            actionItem.profileBinding = ItemPrileActionViewBinding
                .inflate(layoutInflater, null, false)
            actionItem.profileBinding?.icon?.setImageResource(actionItem.resId)
            if (actionItem.switchButton) {
                // The auto-buy switch is identified by comparing titles, so it depends on the row
                // title and this string resolving the same.
                if (actionItem.title == getString(BaseR.string.title_menu_auto_buy_video)) {
                    autoBuySwitch = actionItem.profileBinding?.switchBtn
                }
                actionItem.profileBinding?.switchBtn?.visibility = View.VISIBLE
                actionItem.profileBinding?.switchBtn?.isChecked =
                    UserPreferences.autoBuyNextEpisode
                actionItem.profileBinding?.arrow?.gone()
            }
            if (actionItem.isWelfare) {
                actionItem.profileBinding?.rightTx?.text =
                    getString(BaseR.string.str_tap_joy_do)
                actionItem.profileBinding?.ivRight?.visible()
            }
            actionItem.profileBinding?.leftTx?.text = actionItem.title
            actionItem.profileBinding?.root?.setClick {
                actionItem.action.invoke()
            }
            // Attached after isChecked is set, so loading the initial state does not write back to
            // the preference. Every row gets this listener, but only switch rows show the switch.
            actionItem.profileBinding?.switchBtn?.setOnCheckedChangeListener { _, isChecked ->
                UserPreferences.autoBuyNextEpisode = isChecked
            }
            actionItem.profileBinding?.root?.let {
                binding.itemActionContainer.addView(it)
            }
            // Set after addView because a row inflated with no parent has no layout params until
            // the container supplies defaults.
            actionItem.profileBinding?.root?.layoutParams?.height = 52.dp2px()
        }
    }

    /**
     * Delivered on the main thread. Only a successful event shows or hides the offer-wall entry,
     * based on AppConfig.mOpenOfferWall, and initializes the ad unit; a failed event changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeNetStatus(appConfigSucEvent: AppConfigSucEvent) {
        if (appConfigSucEvent.isSuc) {
            binding.rlTapjoy.visibility = if (AppConfig.mOpenOfferWall) View.VISIBLE else View.GONE
            TapjoyUtils.initUnit()
        }
    }
}
