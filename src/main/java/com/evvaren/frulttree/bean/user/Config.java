/*
 * Single-field holder; callers that need a number must parse the string themselves, and it stays
 * null until set.
 */
package com.evvaren.frulttree.bean.user;

/**
 * One dictionary entry (dictionary/getByCode), e.g. freight or service_phone; callers only read its
 * value, which is text even when it holds a number.
 */
public class Config {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
