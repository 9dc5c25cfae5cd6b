/*
 * Read-only holder of the achievement list; null unless filled by reflection.
 */
package com.bralezo.nihongo.object.studychart;

import java.util.List;

public class ObjDataStudyChart {
    private List<ObjAchievements> achievements;

    public List<ObjAchievements> getAchievements() {
        return achievements;
    }
}
