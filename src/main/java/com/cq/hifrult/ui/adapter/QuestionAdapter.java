/*
 * Shows each Answer as a row of adapter_question, with the question as the title and the answer as
 * the content; items arrive as Object and are cast to Answer.
 */
package com.cq.hifrult.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cq.hifrult.R;
import com.cq.hifrult.bean.answer.Answer;

/**
 * 问题的Adapter
 */

public class QuestionAdapter extends BaseQuickAdapter {

    public QuestionAdapter() {
        super(R.layout.adapter_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        Answer item = (Answer) o;
        helper.setText(R.id.tv_question_title, item.getQuestion());
        helper.setText(R.id.tv_question_content, item.getAnswer());
    }
}
