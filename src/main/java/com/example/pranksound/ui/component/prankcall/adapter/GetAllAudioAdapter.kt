/*
 * Lists audio rows for picking a contact's call sound. The screen registers a tap listener once
 * and pushes each loaded list through updateData. Binding reads the item at the row's position,
 * and a tap hands that same item back to the listener.
 */
package com.example.pranksound.ui.component.prankcall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pranksound.data.dto.localprank.MyFolderAudio
import com.example.pranksound.databinding.ItemAudioBinding
import com.example.pranksound.utils.UtilsKotlin
import java.io.File

/** The device's audio files for a new contact's call: file name and length (mm:ss). */
class GetAllAudioAdapter(val context: Context, var list: List<MyFolderAudio> = emptyList()) :
    RecyclerView.Adapter<GetAllAudioAdapter.AudioViewHolder>() {
    private var onOpenListener: ((MyFolderAudio) -> Unit)? = null

    fun setOnOpenListener(listener: (MyFolderAudio) -> Unit) {
        onOpenListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        return AudioViewHolder(ItemAudioBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        val item = list[position]
        // Shows only the last path segment, so "/storage/Music/ring.mp3" becomes "ring.mp3"; a
        // missing file or path leaves the text null.
        holder.binding.tvName.text = item.myFile?.data?.let { File(it).name }
        // A missing duration counts as zero and reads "00:00".
        holder.binding.tvDuration.text = UtilsKotlin().formatTime(item.duration ?: 0L, context)
        // The listener is read at tap time, so one set after binding still gets taps; with none
        // set, a tap does nothing.
        holder.binding.root.setOnClickListener { onOpenListener?.invoke(item) }
    }

    override fun getItemCount(): Int = list.size

    fun updateData(newList: List<MyFolderAudio>) {
        list = newList
        notifyDataSetChanged()
    }

    class AudioViewHolder(internal val binding: ItemAudioBinding) : RecyclerView.ViewHolder(binding.root)
}
