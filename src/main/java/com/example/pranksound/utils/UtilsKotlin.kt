/*
 * Shared UI helpers: colours picked by list position from fixed resource tables, time formatting
 * for call timers and player positions, and a blocking loading dialog. An instance holds no state,
 * and the colour tables live in the companion, so any new UtilsKotlin() gives the same results.
 */
package com.example.pranksound.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.StringRes
import com.example.pranksound.R
import com.example.pranksound.databinding.DialogLoadingBinding
import java.util.Locale

class UtilsKotlin {
    /** Each returns a string resource whose text is a colour ("#RRGGBB"), cycling with pos. */
    @StringRes
    fun getColorByPos(pos: Int): Int = coverColors[Math.floorMod(pos, coverColors.size)]

    /**
     * floorMod keeps the index inside the table for any pos: with four entries, pos 5 picks the
     * second and pos -1 the last.
     */
    @StringRes
    fun getColorTrendingCoverByPos(pos: Int): Int =
        trendingCoverColors[Math.floorMod(pos, trendingCoverColors.size)]

    @StringRes
    fun getColorTrendingThumbByPos(pos: Int): Int =
        trendingThumbColors[Math.floorMod(pos, trendingThumbColors.size)]

    /** Call time: "mm:ss", or "h:mm:ss" from one hour on. */
    fun formatTime(elapsedMs: Long, context: Context): String {
        // Whole seconds come from integer division, so 1,999 ms shows as "00:01". 3,725,000 ms is
        // 3,725 s, which is 1 h 2 min 5 s and reads "1:02:05".
        val totalSeconds = elapsedMs / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device language is.
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /** A player position in milliseconds as "mm:ss". */
    fun formatAsTime(ms: Int): String {
        // Minutes do not wrap into hours, so 3,725,000 ms reads "62:05".
        val totalSeconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    /** A loading dialog that Back and outside taps do not close; the caller shows and dismisses it. */
    fun showDialogLoading(context: Context): Dialog {
        val dialog = Dialog(context)
        // requestWindowFeature has to run before setContentView, or it throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).root)
        // The transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        return dialog
    }

    companion object {
        /**
         * Table order sets the cycle; coverColors has six entries and the trending tables have
         * four each.
         */
        private val coverColors = intArrayOf(
            R.string.color_cover_1, R.string.color_cover_2, R.string.color_cover_3,
            R.string.color_cover_4, R.string.color_cover_5, R.string.color_cover_6
        )
        private val trendingCoverColors = intArrayOf(
            R.string.color_trending_cover_1, R.string.color_trending_cover_2,
            R.string.color_trending_cover_3, R.string.color_trending_cover_4
        )
        private val trendingThumbColors = intArrayOf(
            R.string.color_trending_thumb_1, R.string.color_trending_thumb_2,
            R.string.color_trending_thumb_3, R.string.color_trending_thumb_4
        )
    }
}
