/*
 * Mutable key-value option with an int state whose values this class does not define. Unlike
 * ObjMenu and ObjExamTest, it does not implement Serializable, so it cannot go through Java
 * serialization.
 */
package com.bralezo.nihongo.object;

public class ObjItemOption {
    private String key;
    private String value;
    private int state;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
