/*
 * Groups FAQ entries under a type, pairing one AnswerType with a list of Answer.
 */
package com.evvaren.frulttree.bean.answer;

import java.util.List;

/**
 * One FAQ group: its type (shown as the group title) and the questions in it.
 */
public class AnswerBean {

    private AnswerType answerType;
    /**
     * A list of Answer objects despite the singular name.
     */
    private List<Answer> answer;

    public AnswerType getAnswerType() {
        return answerType;
    }

    public void setAnswerType(AnswerType answerType) {
        this.answerType = answerType;
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<Answer> answer) {
        this.answer = answer;
    }

    /**
     * The FAQ type; only its name is shown.
     */
    public static class AnswerType {

        /**
         * AnswerType is static, so it is made without an AnswerBean; this one field stays null
         * until set.
         */
        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
