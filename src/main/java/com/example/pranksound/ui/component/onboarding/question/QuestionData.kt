/*
 * Holds one selectable onboarding answer: a display title plus a mutable isSelected flag that
 * QuestionAdapter flips in place as the user taps.
 */
package com.example.pranksound.ui.component.onboarding.question

import android.content.Context
import com.example.pranksound.R

class QuestionData(val title: String? = null, var isSelected: Boolean = false) {

    companion object {
        /**
         * Builds 15 answers from string resources, so it needs a Context that can resolve them,
         * and every item starts unselected. The order matters because the adapter treats index 14,
         * the others entry, as the choice that clears all the rest.
         */
        fun getQuestionData(context: Context): List<QuestionData> {
            return listOf(
                QuestionData(context.getString(R.string.anxious)),
                QuestionData(context.getString(R.string.helpless)),
                QuestionData(context.getString(R.string.frustrated)),
                QuestionData(context.getString(R.string.stressed)),
                QuestionData(context.getString(R.string.angry)),
                QuestionData(context.getString(R.string.worried)),
                QuestionData(context.getString(R.string.lost)),
                QuestionData(context.getString(R.string.panicked)),
                QuestionData(context.getString(R.string.sad)),
                QuestionData(context.getString(R.string.empty)),
                QuestionData(context.getString(R.string.hopeless)),
                QuestionData(context.getString(R.string.annoyed)),
                QuestionData(context.getString(R.string.confused)),
                QuestionData(context.getString(R.string.disconnected)),
                QuestionData(context.getString(R.string.others)),
            )
        }
    }
}
