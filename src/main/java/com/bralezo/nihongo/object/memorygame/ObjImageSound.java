/*
 * Holds one memory-game tile: a value, image and sound strings, and a state int. Only state can
 * change after construction, through setState. The int value argument is boxed into the Integer
 * field, so getValue never returns null.
 */
package com.bralezo.nihongo.object.memorygame;

public class ObjImageSound {
    private Integer value;
    private String imageUrl;
    private String soundUrl;
    private int state;

    public ObjImageSound(String name, int value, String imageUrl, String soundUrl, int state) {
        this.value = value;
        this.imageUrl = imageUrl;
        this.soundUrl = soundUrl;
        this.state = state;
    }

    public Integer getValue() {
        return value;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public int getState() {
        return state;
    }

    /**
     * State is the only field with a setter; callers update it in place.
     */
    public void setState(int state) {
        this.state = state;
    }
}
