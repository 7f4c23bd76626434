/*
 * Plain holder for one FAQ entry, read and written only through its getters and setters; both
 * strings stay null until set.
 */
package com.evvaren.frulttree.bean.answer;

/**
 * One question of the customer-service FAQ with its answer.
 */
public class Answer {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
