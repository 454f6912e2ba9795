/*
 * Holds the member info answer: the common block, the vip and first flags, a Base with level and
 * deadline, and the tool benefits list. uid is transient, so Gson neither reads nor writes it, and
 * it stays 0 until setUid is called.
 */
package com.cmcm.cmgame.membership.bean;

import com.cmcm.cmgame.bean.CommonRes;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of the member info request. */
public class MemberInfoRes {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    /**
     * The JSON key is_vip maps to vip. A missing key leaves it false, so
     * MembershipGameJsForGame.isVip reports a non-member.
     */
    @SerializedName("is_vip")
    private boolean vip;
    @SerializedName("is_first")
    private boolean first;
    /**
     * Null when the reply has no base object, so check it before reading level or deadline.
     */
    private Base base;
    /**
     * Null when tool_benefits is absent.
     */
    @SerializedName("tool_benefits")
    private List<Benefit> toolBenefits;
    /** The account the info belongs to; set when it arrives, not sent by the server. */
    private transient long uid;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public Base getBase() {
        return base;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public List<Benefit> getToolBenefits() {
        return toolBenefits;
    }

    public void setToolBenefits(List<Benefit> toolBenefits) {
        this.toolBenefits = toolBenefits;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Level and deadline of the membership, both 0 when their keys are absent. The unit of
     * deadline is not set here.
     */
    public static class Base {
        private int level;
        private long deadline;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

    }

}
