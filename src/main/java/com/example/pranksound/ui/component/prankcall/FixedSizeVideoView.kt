/*
 * A VideoView that measures itself from the playing video's pixel size. It reads VideoView's
 * private mMediaPlayer field through reflection and falls back to the normal measurement when that
 * fails.
 */
package com.example.pranksound.ui.component.prankcall

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView
import java.lang.reflect.Field

class FixedSizeVideoView : VideoView {

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            val mediaPlayerField: Field = VideoView::class.java.getDeclaredField("mMediaPlayer")
            mediaPlayerField.isAccessible = true
            val mp = mediaPlayerField.get(this) as MediaPlayer
            // getDefaultSize uses the video size only when the spec is unspecified; otherwise it
            // takes the spec's size.
            setMeasuredDimension(
                getDefaultSize(mp.videoWidth, widthMeasureSpec), getDefaultSize(
                    mp.videoHeight, heightMeasureSpec
                )
            )
        } catch (e: Exception) {
            // Reached when the field is missing or not yet holding a player, for example before
            // playback starts.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
