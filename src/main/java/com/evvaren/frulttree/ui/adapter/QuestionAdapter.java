/*
 * Shows each Answer as a question title above its answer text in an adapter_question row, with no
 * click handling set.
 */
package com.evvaren.frulttree.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvaren.frulttree.R;
import com.evvaren.frulttree.bean.answer.Answer;

public class QuestionAdapter extends BaseQuickAdapter<Answer> {

    public QuestionAdapter() {
        super(R.layout.adapter_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, Answer item) {
        helper.setText(R.id.tv_question_title,item.getQuestion());
        helper.setText(R.id.tv_question_content,item.getAnswer());
    }
}
