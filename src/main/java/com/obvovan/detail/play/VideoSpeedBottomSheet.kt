/*
 * The speed picker uses a centered bottom dialog in landscape and a BottomSheetDialog in portrait,
 * and both share one adapter. showSpeedList checks the orientation, drops the other container and
 * builds the needed one on first use. It shows it and then highlights the current speed. Tapping a
 * row highlights it, passes the entry to the stored listener and closes both containers.
 */
package com.obvovan.detail.play

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvovan.base.R
import com.obvovan.base.bean.VideoSpeedEntity
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.isActivityAlive
import com.obvovan.base.utils.screenHeight
import com.obvovan.base.utils.screenWidth
import com.obvovan.base.utils.setClick
import com.obvovan.detail.databinding.VideoSpeedListBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class VideoSpeedBottomSheet(private val context: Context) {
    companion object {
        /**
         * The rows keep this order. Selection matches by speedValue, not by position.
         */
        private val speedItems = listOf(
            VideoSpeedEntity("3.0x", 3.0F),
            VideoSpeedEntity("2.0x", 2.0F),
            VideoSpeedEntity("1.5x", 1.5F),
            VideoSpeedEntity("1.25x", 1.25F),
            VideoSpeedEntity("1.0x(默認)", 1.0F),
            VideoSpeedEntity("0.75x", 0.75F)
        )

        private fun createAdapter() = VideoSpeedAdapter()
    }

    private var dialog: Dialog? = null
    /**
     * Created once and reused by both containers. Each new binding attaches it and resubmits the
     * same list.
     */
    private val adapter by lazy { createAdapter() }
    private var listener: OnVideoSpeedListener? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    private fun applyWindowSize() {
        val screenW = screenWidth(context)
        val screenH = screenHeight(context)

        val maxW = dp2px(520)  // 宽度上限
        val minW = dp2px(360)

        // Width is 40% of the screen, clamped between the two limits. For example, a 2400 px
        // screen gives 960 px. If dp2px(360) were 1080 px, the width would rise to 1080.
        val width = (screenW * 0.4f).toInt().coerceAtLeast(minW).coerceAtMost(maxW)
        // Height is 78% of the screen, capped at dp2px(360).
        val height = (screenH * 0.78f).toInt().coerceAtMost(dp2px(360))
        // Without a window, nothing is sized or dimmed.
        val window = dialog?.window ?: return

        // 底部居中显示
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.setLayout(width, height)

        // 背景压暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val attributes = window.attributes
        attributes.dimAmount = 0.45f     // 压暗程度（0~1，越大越暗）
        window.attributes = attributes
    }


    private fun setupListeners(binding: VideoSpeedListBottomSheetBinding) {
        binding.closeV.setClick {
            this.dismiss()
        }
        binding.close.setClick {
            this.dismiss()
        }


        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.items[position]
            adapter.setSelectedSpeed(item.speedValue)
            listener?.currentSpeed(item)
            dismiss()
        }
    }

    private fun createDialog() {
        // An existing dialog is reused along with its old binding.
        if (dialog != null) return
        val binding = inflateBinding()
        val newDialog = Dialog(context, R.style.CommonDialog)
        newDialog.setContentView(binding.root)
        newDialog.setCancelable(true)
        newDialog.setCanceledOnTouchOutside(true)
        dialog = newDialog
        setupListeners(binding)
    }

    fun dismiss() {
        // Both are dismissed because only one exists at a time, and the other is null.
        bottomSheetDialog?.dismiss()
        dialog?.dismiss()
    }

    private fun createBottomSheet() {
        if (bottomSheetDialog != null) return
        val binding = inflateBinding()
        val sheetDialog = BottomSheetDialog(context, R.style.no_shadow_theme_dialog_black)
        sheetDialog.setContentView(binding.root)
        sheetDialog.setCancelable(true)
        sheetDialog.setCanceledOnTouchOutside(true)
        sheetDialog.behavior.setSkipCollapsed(true)
        sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog = sheetDialog
        // 调整 BottomSheet 高度
        val view = binding.root
        val layoutParams = view.layoutParams
        // The height is 40% of the screen height, read through the application context and not the
        // sheet's context.
        val height = (screenHeight(ApplicationContext.getContext()) * 0.4f).toInt()
        layoutParams.height = height
        view.layoutParams = layoutParams
        setupListeners(binding)
    }

    fun showSpeedList(currentVideoSpeed: Float, listener: OnVideoSpeedListener) {
        val activity = context as? Activity
        // For a non-Activity context or a finishing Activity, nothing is shown and the listener is
        // not replaced.
        if (activity == null || !isActivityAlive(activity)) return
        this.listener = listener
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Dropping the other container means that switching orientation rebuilds the right one
            // on the next call.
            bottomSheetDialog?.dismiss()
            bottomSheetDialog = null
            createDialog()
            dialog?.show()
            // Size and dim are applied after show().
            applyWindowSize()
        } else {
            dialog?.dismiss()
            dialog = null
            createBottomSheet()
            bottomSheetDialog?.show()
        }
        // The highlight is set after showing. A speed not in the list keeps the previous
        // highlight.
        adapter.setSelectedSpeed(currentVideoSpeed)
    }

    private fun inflateBinding(): VideoSpeedListBottomSheetBinding {
        val binding = VideoSpeedListBottomSheetBinding.inflate(LayoutInflater.from(context))
        binding.root.setBackgroundResource(com.obvovan.detail.R.drawable.bg_video_speed_dialog_dark)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.submitList(speedItems)
        return binding
    }

    interface OnVideoSpeedListener {
        fun currentSpeed(videoSpeedEntity: VideoSpeedEntity)
    }
}
