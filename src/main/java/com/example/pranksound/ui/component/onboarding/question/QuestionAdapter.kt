/*
 * Backs the onboarding question grid with QuestionData items, using each item's isSelected flag as
 * the selection state that QuestionViewHolder draws through loadData. Clicks come from the view
 * holder callback, which updates the flags and refreshes the affected rows before passing the
 * click on to the optional onClick listener.
 */
package com.example.pranksound.ui.component.onboarding.question

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.plant.ui.base.BaseAdapter
import com.example.pranksound.databinding.ItemQuestionBinding

class QuestionAdapter(
    private val questionList: MutableList<QuestionData> = mutableListOf(),
    private var onClick: ((Int, QuestionData) -> Unit)? = null
) : BaseAdapter<QuestionData>(questionList) {

    /**
     * The last position clicked. A repeat click on it leaves the flags untouched but still reaches
     * onClick.
     */
    private var selectedPosition = -1

    override fun viewHolder(
        parent: ViewGroup, viewType: Int, inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        val binding: ItemQuestionBinding =
            ItemQuestionBinding.inflate(inflater, parent, false)
        // Items 0 to 13 accumulate: tapping 2 then 5 leaves both set, and each such tap clears
        // only item 14. Tapping 14 afterwards clears both. The list needs at least 15 items before
        // any click.
        return QuestionViewHolder(binding) { position, data ->
            if (selectedPosition != position) {
                // Position 14 is the "others" item: choosing it clears every other choice
                if (position == 14) {
                    questionList.map { it.isSelected = false }
                    questionList.get(position).isSelected = true
                    notifyDataSetChanged()
                } else questionList[14].isSelected = false
                questionList[position].isSelected = true
                notifyItemChanged(position)
                notifyItemChanged(14)
                selectedPosition = position
            }
            onClick?.invoke(position, data)
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionViewHolder).loadData(questionList[position])
    }

    fun updateData(data: List<QuestionData>) {
        this.questionList.clear()
        this.questionList.addAll(data)
        notifyDataSetChanged()
    }
}
