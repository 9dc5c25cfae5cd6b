/*
 * Holds one username with no setter; Serializable so it can travel in Intent extras.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;

public class ObjNotifyTeacherData implements Serializable {
    private String username;

    public String getUsername() {
        return username;
    }
}
