/*
 * Shows the episodes of the media held by VideoPlayingProvider.mediaPlaying in a bottom-sheet
 * dialog, laid out as a three-column grid, and lets the user reverse their order or pick an
 * episode to play. setupDialog builds the dialog, binding and click handlers on its first call and
 * reuses them afterwards; every call then shows the sheet, resets the order to ascending and
 * reloads the list from the provider. A tap on an episode that is not playing either switches
 * playback at once or first asks the server through toCheck. After that it tells the listener,
 * redraws the new and previous rows and closes the sheet.
 */
package com.obvovan.detail.play

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.base.OperationEntity
import com.obvovan.base.bean.MediaDetailEntry
import com.obvovan.base.business.requestAny
import com.obvovan.base.global.ApplicationContext
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.utils.AppToast
import com.obvovan.base.utils.MyResUtils
import com.obvovan.base.utils.NetWorkUtils
import com.obvovan.base.utils.dp2px
import com.obvovan.base.utils.isActivityAlive
import com.obvovan.base.utils.screenHeight
import com.obvovan.base.utils.setClick
import com.obvovan.base.widget.GridItemDecoration
import com.obvovan.detail.R
import com.obvovan.detail.databinding.VideoListBottomSheetBinding
import com.obvovan.detail.net.getVideoApiService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class VideoPlayBottomSheet(
    private val activity: Activity,
    private var listener: OnVideoPlayListener? = null) {

    /**
     * Both stay null until the first setupDialog call and are reused by every later call.
     */
    private var binding: VideoListBottomSheetBinding? = null
    private var dialog: BottomSheetDialog? = null

    private var adapter = VideoCollectionAdapter()

    /**
     * Rebuilt as a fresh list from the provider each time it is submitted, so the adapter always
     * gets a new list instance.
     */
    private var videoList: ArrayList<MediaDetailEntry> = ArrayList()
    /**
     * Flipped by the sort button and reset to false each time setupDialog runs.
     */
    private var sortDescending = false

    private fun setupDialog(isHorizontal: Boolean) {
        // Everything in this block runs once. The click handlers capture the isHorizontal of that
        // first call, and adapter.horizontal keeps that value too, so later calls with a different
        // value do not change them.
        if(dialog == null){
            binding = VideoListBottomSheetBinding.inflate(LayoutInflater.from(activity))
            val dialogView = binding?.root
            if (dialogView != null) {
                val close = dialogView.findViewById<View>(R.id.close)
                close.visibility = View.VISIBLE
                val title = dialogView.findViewById<TextView>(R.id.title)
                title.setTextColor(activity.resources.getColor(com.obvovan.base.R.color.main_text_color))
                dialogView.setBackgroundResource(R.drawable.bg_video_paytop_radius16_white)

                dialog = BottomSheetDialog(activity, com.obvovan.base.R.style.no_shadow_theme_dialog_black)
                dialog!!.setContentView(dialogView)
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.behavior?.setSkipCollapsed(true)
                dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // The content view is fixed at 60% of the screen height; a 2000 px screen gives a
                // 1200 px tall sheet.
                val dialogHeight = (screenHeight(ApplicationContext.context) * 0.6).toInt()
                val layoutParams = dialogView.layoutParams
                layoutParams.height = dialogHeight
                dialogView.layoutParams = layoutParams
                dialog?.setOnDismissListener {
                }
            }
            binding?.recyclerView?.layoutManager = GridLayoutManager(activity, 3)
            sortList(isHorizontal)
            // Items get 10 dp between them and 16 dp at the grid's edges.
            val spacing = dp2px(10)
            val edgeSpacing = dp2px(16)
            binding?.recyclerView?.addItemDecoration(
                GridItemDecoration(
                    edgeSpacing,
                    edgeSpacing,
                    spacing,
                    spacing,
                    spacing,
                    spacing
                )
            )
            binding?.recyclerView?.adapter = adapter
            adapter.horizontal = isHorizontal
            binding?.sort.setClick{
                sortDescending = !sortDescending
                sortList(isHorizontal)
            }
            binding?.closeV?.setClick{
                dialog?.dismiss()
            }
            binding?.close?.setClick{
                dialog?.dismiss()
            }
            adapter.setOnItemClickListener { _, view, position ->
                val item = adapter.getItem(position)

                // Tapping the episode that is already playing does nothing; a null item is checked
                // as id -1.
                if(VideoPlayingProvider.isPlayingItemByMid(item?.eId ?: -1)){
                    return@setOnItemClickListener
                }else{
                    // VIP users, episodes with pays == 1 and episodes the user has unlocked play
                    // directly, without a server check.
                    if(UserPreferences.userIsVip || (item?.pays == 1) || (item?.userPayUnlock == true)){
                        try {
                            // The row of the old playing episode is found before the listener
                            // switches playback, so both rows can be redrawn. If no row matches,
                            // lastIndex stays 0 and row 0 is redrawn.
                            var lastIndex = 0
                            adapter.items.forEachIndexed { index, mediaDetailEntry ->  
                                if(mediaDetailEntry.eId == VideoPlayingProvider.playMID){
                                    lastIndex = index
                                }
                            }
                            
                            listener?.toPlayMid(item?.eId ?: -1)
                            adapter.notifyItemChanged(position)
                            adapter.notifyItemChanged(lastIndex)

                        } catch (e: Exception) {
                            // A failure while switching or redrawing is only logged, and the sheet
                            // is still dismissed below.
                            e.printStackTrace()
                        }
                        dialog?.dismiss()
                    }else{
                        // The current playPid goes to toCheck as its first argument and the tapped
                        // episode id as its second. The episode is played only when the callback
                        // reports true.
                        toCheck(VideoPlayingProvider.playPid, item?.eId ?: 0, isHorizontal = isHorizontal){
                            if(it){
                                try {
                                    var lastIndex = 0
                                    adapter.items.forEachIndexed { index, mediaDetailEntry ->
                                        if(mediaDetailEntry.eId == VideoPlayingProvider.playMID){
                                            lastIndex = index
                                        }
                                    }
                                    listener?.toPlayMid(item?.eId ?: -1)
                                    adapter.notifyItemChanged(position)
                                    adapter.notifyItemChanged(lastIndex)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                dialog?.dismiss()
                            }
                        }
                    }
                }
            }
        }
        if(activity.isActivityAlive()){
            dialog?.show()
        }
        
        // Each time the sheet is opened, the list returns to provider order with the ascending
        // icon, whatever order was chosen before.
        sortDescending = false
        binding?.sort?.setImageResource(R.drawable.icon_pop_sort_up)
        refreshPlayingList()
    }
    
    private fun refreshPlayingList() {
        videoList = arrayListOf()
        // A missing mediaPlaying or a null data list yields an empty grid.
        videoList.addAll(VideoPlayingProvider.mediaPlaying?.data ?: arrayListOf())
        adapter.submitList(videoList)
        binding?.title?.text = VideoPlayingProvider.mediaPlaying?.name
    }

    /**
     * Always rebuilds from the provider's data rather than reversing the current list. With data
     * [1, 2, 3], descending submits [3, 2, 1] and ascending submits [1, 2, 3].
     */
    private fun sortList(isHorizontal: Boolean) {
        if (sortDescending) {
            videoList = arrayListOf()
            videoList.addAll(VideoPlayingProvider.mediaPlaying?.data ?: arrayListOf())
            videoList.reverse()
            adapter.submitList(videoList)
        } else {
            videoList = arrayListOf()
            videoList.addAll(VideoPlayingProvider.mediaPlaying?.data ?: arrayListOf())
            adapter.submitList(videoList)
        }
        binding?.sort?.setImageResource(
            if (sortDescending)
                R.drawable.icon_pop_sort_down
            else
                R.drawable.icon_pop_sort_up)
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Replaces each adapter entry whose eId matches the given entry. A null argument leaves the
     * list unchanged.
     */
    fun notifyIndexData(mediaPlayingItem: MediaDetailEntry?) {
        adapter.items.forEachIndexed { index, mediaDetailEntry ->
            if(mediaPlayingItem != null) {
                if (mediaDetailEntry.eId == mediaPlayingItem.eId){
                    adapter.set(index, mediaPlayingItem)
                }
            }
        }
    }

    /**
     * Builds the dialog on first use, reloads the list and shows the sheet only while the activity
     * is alive.
     */
    fun showVideoList(isHorizontal: Boolean = false) {
        setupDialog(isHorizontal)
        if (activity.isActivityAlive()) {
            dialog?.show()
        }
    }

    /**
     * Sends the first argument as album_id and the second as episode_id, then calls block exactly
     * once with the outcome on each of the paths shown. It reports true only when the response
     * code is "0" and the result converts to 0.
     */
    fun toCheck(
        vid: Int,
        pid: Int,
        isPlanB: Boolean = false,
        isHorizontal: Boolean,
        block: (Boolean) -> Unit){

        requestAny({
            getVideoApiService(BaseViewModel(ApplicationContext.context as Application))
                .doCheckCanBuy(hashMapOf(
                    "album_id" to vid,
                    "episode_id" to pid
                ))
        }, {bean ->
            if(bean?.code != "0"){
                // In horizontal mode the toast is shown without the extra true flag that the other
                // mode passes. The server message is used when present, otherwise the generic
                // failure text.
                if (isHorizontal){
                    AppToast.show(activity, bean?.msg ?: MyResUtils.getString(com.obvovan.base.R.string.global_str_fail))
                }else{
                    AppToast.show(activity, bean?.msg ?: MyResUtils.getString(com.obvovan.base.R.string.global_str_fail),true)
                }
                block(false)
            }else{
                // The result is read as a Double; 0.0 gives true, while 1.0 or a missing or
                // non-Double value gives false and an error toast.
                val operationBean = bean?.data as OperationEntity?
                val result = operationBean?.result as? Double
                if(result != null && result.toInt() == 0){
                    block(true)
                }else{
                    block(false)
                    if (isHorizontal){
                        AppToast.show(activity, MyResUtils.getString(com.obvovan.base.R.string.str_set_error))
                    }else{
                        AppToast.show(activity, MyResUtils.getString(com.obvovan.base.R.string.str_set_error),true)
                    }
                }
            }
        },{},{
            when{
                // A request error shows the network message when the device is offline, otherwise
                // the error's displayMessage if there is one. Either way block receives false.
                !NetWorkUtils.isConnected(activity)->{
                    AppToast.show(activity, activity.getString(com.obvovan.base.R.string.network_error))
                }
                else -> {
                    it.displayMessage?.let { it1 ->
                        AppToast.show(activity, it1)
                    }
                }
            }
            block(false)
        })
    }

    /**
     * Implemented by the host to switch playback; this sheet calls toPlayMid with the tapped
     * episode id and the default force of false.
     */
    interface OnVideoPlayListener{
        fun toPlayMid(mid: Int, force: Boolean = false)
        fun toPlayIndex(index: Int, force: Boolean = false)
    }
}
