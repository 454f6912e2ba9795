/*
 * Holds the parsed challenge stats answer. It has the common result part and, under stats, a list
 * of scenes, each with an id and its count of tasks not yet rewarded.
 */
package com.cmcm.cmgame.bean;

import java.util.List;

/** Answer of the challenge task stats request. */
public class ChallengeStatBean {
    /**
     * Field names equal the JSON keys, as no SerializedName is used in this class.
     */
    private CommonRes resp_common;
    private StatsBean stats;

    public CommonRes getResp_common() {
        return resp_common;
    }

    public void setResp_common(CommonRes resp_common) {
        this.resp_common = resp_common;
    }

    public StatsBean getStats() {
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
    }

    public static class StatsBean {
        private List<ScenesBean> scenes;

        public List<ScenesBean> getScenes() {
            return scenes;
        }

        public void setScenes(List<ScenesBean> scenes) {
            this.scenes = scenes;
        }

        public static class ScenesBean {
            private int id;
            /**
             * Has no setter, so only a reflective parser such as Gson can fill it. It is 0 when
             * the key is absent.
             */
            private int total_unreward_task_count;

            public int getId() {
                return id;
            }

            public int getTotal_unreward_task_count() {
                return total_unreward_task_count;
            }
        }
    }

}
