/*
 * Plays one recorded video file in a VideoView with a seek bar, play/pause and zoom toggles, and
 * lets the user share or delete that file. A caller gets the fragment from one of the instance
 * overloads, which store the video and listeners before initView runs; initView then wires the
 * controls and starts playback only if a video was set. When the VideoView is prepared, the
 * MediaPlayer it passes in is kept in player, and updateTime reposts itself on the main-thread
 * handler to copy the position into the time label and seek bar. Deleting tries a plain file
 * delete first and, if that fails, falls back to a MediaStore delete request whose result comes
 * back through onResult with request code 123.
 */
package com.example.pranksound.ui.component.prankrecord

import com.example.plant.ui.base.BaseFragment
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.app.Dialog
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels

import com.example.pranksound.R
import com.example.pranksound.data.dto.localprank.MyVideo
import com.example.pranksound.data.dto.prank.PrankRecordItem
import com.example.pranksound.databinding.FragmentPlayVideoRecordResultBinding
import com.example.pranksound.ui.component.main.MainActivity
import com.example.pranksound.ui.component.main.MainViewModel
import com.example.pranksound.utils.UtilsKotlin
import com.example.pranksound.utils.toGone
import com.example.pranksound.utils.toVisible

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

@AndroidEntryPoint(BaseFragment::class)
class PlayVideoResultFragment : Hilt_PlayVideoResultFragment<FragmentPlayVideoRecordResultBinding>() {
    private var sendIdListener: SendItemRecordListener? = null
    /**
     * Cached fragment for the instance overloads; it is a field of the receiver, so the fragment
     * that is returned is a new object, not the one the method was called on.
     */
    private var instance: PlayVideoResultFragment? = null
    private var video: MyVideo? = null
    /**
     * Stays null until the VideoView's prepared callback, so the seek listener checks it for null
     * and updateTime depends on its exception catch.
     */
    private var player: MediaPlayer? = null
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var deleteListener: DeleteListener
    /**
     * Bound to the main looper, so updateTime can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())


    /**
     * The first call on a given receiver creates the fragment, and later calls reuse it and only
     * replace its listener.
     */
    fun instance(sendIdListener: SendItemRecordListener): PlayVideoResultFragment {
        if (instance == null) {
            instance = PlayVideoResultFragment()
        }
        instance!!.setSendItemListener(sendIdListener)
        return instance!!
    }

    /**
     * Used to open a saved video; the video and delete listener must be set here before the view
     * is created, because initView reads video once.
     */
    fun instance(video: MyVideo, deleteListener: DeleteListener): PlayVideoResultFragment {
        if (instance == null) {
            instance = PlayVideoResultFragment()
        }
        instance!!.setVideo(video)
        instance!!.setDeleteListener(deleteListener)
        return instance!!
    }

    /**
     * True while the toolbar and action bar are hidden and the video spans the full width.
     */
    private var checkZoom = false
    override fun getDataBinding(): FragmentPlayVideoRecordResultBinding {
        return FragmentPlayVideoRecordResultBinding.inflate(layoutInflater)
    }

    override fun addObservers() {
        super.addObservers()
    }

    /**
     * Reposts itself with no delay, so it runs on every pass of the main loop while playback
     * screens are shown; any exception, such as player still null or the binding gone, clears
     * every callback on handler and ends the loop.
     */
    private val updateTime = object : Runnable {
        override fun run() {
            try {
                binding.tvTimePlay.text =
                    UtilsKotlin().formatAsTime(player!!.currentPosition)
                binding.seekBar.progress = player!!.currentPosition
                handler.post(this)
            } catch (e: Exception) {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
        binding.ivPlay.setImageResource(R.drawable.ic_play)
        // Play icon and video tap share one toggle: the icon is hidden while playing and shown
        // with the play image when paused.
        binding.ivPlay.setOnClickListener {
            if (binding.videoView.isPlaying) {
                binding.ivPlay.toVisible()
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoView.pause()
            } else {
                binding.ivPlay.toGone()
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoView.start()
            }
        }
        binding.videoView.setOnClickListener {
            if (binding.videoView.isPlaying) {
                binding.ivPlay.toVisible()
                binding.ivPlay.setImageResource(R.drawable.ic_play)
                binding.videoView.pause()
            } else {
                binding.ivPlay.toGone()
                binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
                binding.videoView.start()
            }
        }

        binding.videoView.requestFocus()
        // Zooming hides the bars and gives the video full width with wrap-content height;
        // unzooming restores the bars and a centered wrap-content size.
        binding.ivZoom.setOnClickListener {
            if (!checkZoom) {
                binding.rlToolbar.toGone()
                binding.llAction.toGone()
                checkZoom = true
                binding.ivZoom.setImageResource(R.drawable.ic_close_zoom)
                binding.videoView.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                binding.rlToolbar.toVisible()
                binding.llAction.toVisible()
                checkZoom = false
                binding.ivZoom.setImageResource(R.drawable.ic_zoom)
                val p = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                p.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.videoView.layoutParams = p
                binding.videoView.requestLayout()
            }
        }
        // Playback is set up only when setVideo was called before the view was created.
        if (video != null) {
            handleItemVideoResult(video!!)
        }
    }

    private fun handleItemVideoResult(item: MyVideo) {
        // The file's data string is parsed as a URI; a null myFile throws here.
        binding.videoView.setVideoURI(Uri.parse(item.myFile!!.data))
        binding.videoView.requestFocus()
        // Start is requested before preparation; VideoView begins playing once the player is
        // ready.
        binding.videoView.start()

        binding.videoView.setOnPreparedListener { mp ->
            player = mp
            handler.post(updateTime)
            Log.e("TAG", "handleItemVideoResult: ${mp.duration}" )
            // Max is the duration in milliseconds, so progress maps straight onto position, e.g. a
            // 15000 ms clip gives max 15000 and progress 7500 is halfway.
            binding.seekBar.max = mp.duration
            binding.ivPlay.toGone()
            binding.ivPlay.setImageResource(R.drawable.ic_pause_white)
            binding.progressBarLoading.visibility = View.GONE
            // Installing the seek listener only after preparation means player already exists when
            // the user drags.
            setSeekbar()
            Log.e(
                "TAG",
                "handleMergePrankResult: ${binding.videoView.width}-${mp.videoWidth}"
            )

        }

        // Only the icon is reset on completion; updateTime keeps running on the ended player.
        binding.videoView.setOnCompletionListener {
            binding.ivPlay.setImageResource(R.drawable.ic_play)
            binding.ivPlay.toVisible()
        }
        binding.ivShare.setOnClickListener {
            // The authority is the package name plus ".provider", so a FileProvider with that
            // authority must cover the file's path or this call throws.
            val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", File(item.myFile!!.data!!))
            val share = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri)
            // The grant flag lets the chosen app read the content URI.
            startActivity(Intent.createChooser(share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
        }
        binding.ivDelete.setOnClickListener {
            showDialog(item)
        }
    }

    fun setDeleteListener(deleteListener: DeleteListener) {
        this.deleteListener = deleteListener
    }


    fun setSendItemListener(sendIdListener: SendItemRecordListener) {
        this.sendIdListener = sendIdListener
    }

    fun setVideo(video: MyVideo) {
        this.video = video
    }

    /**
     * Returns File.delete's result, which is false when the file is missing or cannot be removed.
     */
    fun removeFile(path: String): Boolean {
        val file = File(path)
        return file.delete()
    }

    interface SendItemRecordListener {
        fun sendCategoryPrank(item: PrankRecordItem)
    }

    private fun setSeekbar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The update only seeks when fromUser is true, so progress set by updateTime does not trigger
            // a seek back to the same spot.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser && player != null) {
                    // On API 26 and up SEEK_CLOSEST lands on the exact position; older releases
                    // use seekTo(int), which may land on a nearby sync frame.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        player!!.seekTo(progress.toLong(), MediaPlayer.SEEK_CLOSEST)
                    } else {
                        player!!.seekTo(progress)
                    }
                    binding.tvTimePlay.text =
                        UtilsKotlin().formatAsTime(player!!.currentPosition)
                }
            }

            // Stops the update loop while dragging so it does not pull the thumb back to the
            // playback position.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    handler.removeCallbacksAndMessages(null)
                }
            }

            // The loop restarts only if the player is still playing; a paused player keeps the
            // dragged position with no updates.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (player != null && player!!.isPlaying) {
                    handler.post(updateTime)
                }
            }
        })
    }

    interface DeleteListener {
        fun deleteVideo(deleted: Boolean)
    }

    private fun showDialog(item: MyVideo) {
        // Not cancelable, so only the two buttons close the dialog.
        val dialog = Dialog(requireContext(), R.style.RoundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_delete_video)
        val tvDiscard = dialog.findViewById<TextView>(R.id.tvDiscard)
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        tvDiscard.setOnClickListener {
            Log.e("TAG", "showDialog: ")
            // A direct file delete is tried first.
            val deleted = removeFile(item.myFile!!.data!!)
            if (deleted) {
                Toast.makeText(context, getString(R.string.delete_done), Toast.LENGTH_SHORT).show()
                // On success the listener gets true and the screen closes at once.
                deleteListener.deleteVideo(true)
                (activity as MainActivity).onBackPressed()
            }else{
                // On failure a MediaStore delete is requested and the listener gets false right
                // away, even though that request may still succeed later and close the screen
                // through onResult.
                requestDeleteR(item.myFile!!.data!!)
                deleteListener.deleteVideo(false)
                Toast.makeText(context, getString(R.string.delete_fail), Toast.LENGTH_SHORT).show()
            }
            dialog.dismiss()
        }

        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The path is turned into a MediaStore video URI by media ID; when no row matches, the ID is 0
     * and the URI ends in /0.
     */
    private fun requestDeleteR(path: String) {
        val list: List<Uri> = listOf(
            ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                getFilePathToMediaID(File(path).absolutePath, context!!)
            )
        )
        // On API 30 and up the system shows its own confirmation; its result goes to MainActivity
        // under request code 123, and onResult needs that result passed to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pi = MediaStore.createDeleteRequest(context!!.contentResolver, list)
            (activity as MainActivity).startIntentSenderForResult(pi.intentSender, 123,
                null, 0, 0, 0, null)
        }else{
            // On older versions the file is deleted directly, and a successful delete is followed
            // by a media scan of the path.
            val file = File(path)
            if (file.exists()) {
                if (file.delete()) {
                    MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
                }
            }
        }
    }

    /**
     * Queries the external Files table for rows whose data column equals the path; the loop keeps
     * the last matching row's ID, and the result stays 0 when the cursor is null or empty.
     */
    fun getFilePathToMediaID(filePath: String, context: Context): Long {
        var id: Long = 0
        val cr = context.contentResolver
        val uri = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Audio.Media.DATA
        val selectionArgs = arrayOf(filePath)
        val projection = arrayOf(MediaStore.Files.FileColumns._ID)
        val cursor = cr.query(uri, projection, "$selection=?", selectionArgs, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)
                id = cursor.getString(idIndex).toLong()
            }
            cursor.close()
        }
        return id
    }

    // 123 is the request code of the delete request sent in requestDeleteR
    fun onResult(requestCode: Int, resultCode: Int) {
        // Leaves the screen only when the delete request with code 123 was accepted; a cancelled
        // request keeps the video open.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            (activity as MainActivity).onBackPressed()
        }
    }
}
