/*
 * Shows one QuestionData item as a question text view, with its background and text colour
 * switched by the item's selected flag, and reports taps back with the holder's adapter position
 * and the item.
 */
package com.example.pranksound.ui.component.onboarding.question

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.example.plant.ui.base.BaseViewHolder
import com.example.pranksound.R
import com.example.pranksound.databinding.ItemQuestionBinding

class QuestionViewHolder(binding: ItemQuestionBinding, private val onClick: ((position: Int, data: QuestionData) -> Unit)? = null) :
    BaseViewHolder<ItemQuestionBinding>(binding) {
    override fun loadData(data: Any) {
        // The cast throws if the adapter binds anything other than a QuestionData.
        val item = data as QuestionData
        binding.tvQuestion.text = item.title
        val drawable =
            if (item.isSelected) R.drawable.bg_question_selected else R.drawable.bg_dashed_border
        val textColor =
            if (item.isSelected) ContextCompat.getColor(binding.root.context, R.color.white)
            else Color.parseColor("#020617")
        binding.tvQuestion.setTextColor(textColor)
        binding.tvQuestion.setBackgroundResource(drawable)
        // adapterPosition is read when the tap happens, not at bind time. When onClick is null,
        // taps do nothing.
        binding.tvQuestion.setOnClickListener { onClick?.invoke(adapterPosition, item) }
    }
}
