/*
 * Holds a JSON configuration: a name plus, for seven scenes, a string value and a numeric id. Each
 * field is bound to the same snake_case key for Gson through @SerializedName and for fastjson
 * through @JSONField. The class has no behaviour beyond getters, setters and toString.
 */
package com.hd.trans.db.bean;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 语音急救包配置
 */
public class VoiceFirstAidKit {
    /**
     * The two annotations on each field must name the same key so both parsers read the same
     * payload. Renaming the Java field leaves the JSON key unchanged.
     */
    @SerializedName("name")
    @JSONField(name = "name")
    private String name;
    /**
     * Each scene string pairs with the id field of matching name below, for example scene_ill with
     * scene_ill_id. The two are set and read independently.
     */
    @SerializedName("scene_ill")
    @JSONField(name = "scene_ill")
    private String sceneIll;
    @SerializedName("scene_lost_passport")
    @JSONField(name = "scene_lost_passport")
    private String sceneLostPassport;//护照
    @SerializedName("scene_get_lost")
    @JSONField(name = "scene_get_lost")
    private String sceneGetLost;
    @SerializedName("scene_train_leave")
    @JSONField(name = "scene_train_leave")
    private String sceneTrainLeave;
    @SerializedName("scene_robbed")
    @JSONField(name = "scene_robbed")
    private String sceneRobbed;
    @SerializedName("scene_small_change")
    @JSONField(name = "scene_small_change")
    private String sceneSmallChange;//零钱
    /**
     * The key is spelled scene_plane_tack_off and must match the payload exactly; changing the
     * spelling stops the value from being read.
     */
    @SerializedName("scene_plane_tack_off")
    @JSONField(name = "scene_plane_tack_off")
    private String scenePlaneTackOff;//飞机起飞

    /**
     * Primitive long, so a payload without this key leaves 0, and 0 cannot be told apart from a
     * missing id. Missing string keys leave null instead.
     */
    @SerializedName("scene_ill_id")
    @JSONField(name = "scene_ill_id")
    private long sceneIllId;
    @SerializedName("scene_lost_passport_id")
    @JSONField(name = "scene_lost_passport_id")
    private long sceneLostPassportId;//护照
    @SerializedName("scene_get_lost_id")
    @JSONField(name = "scene_get_lost_id")
    private long sceneGetLostId;
    @SerializedName("scene_train_leave_id")
    @JSONField(name = "scene_train_leave_id")
    private long sceneTrainLeaveId;
    @SerializedName("scene_robbed_id")
    @JSONField(name = "scene_robbed_id")
    private long sceneRobbedId;
    @SerializedName("scene_small_change_id")
    @JSONField(name = "scene_small_change_id")
    private long sceneSmallChangeId;//零钱
    /**
     * Like the other ids, its key is the scene key with _id appended, here
     * scene_plane_tack_off_id.
     */
    @SerializedName("scene_plane_tack_off_id")
    @JSONField(name = "scene_plane_tack_off_id")
    private long scenePlaneTackOffId;//飞机起飞

    /**
     * Accessors return and store each field as it is, with no null check or validation.
     */
    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getSceneIll() {
        return sceneIll;
    }


    public void setSceneIll(String sceneIll) {
        this.sceneIll = sceneIll;
    }


    public String getSceneLostPassport() {
        return sceneLostPassport;
    }


    public void setSceneLostPassport(String sceneLostPassport) {
        this.sceneLostPassport = sceneLostPassport;
    }


    public String getSceneGetLost() {
        return sceneGetLost;
    }


    public void setSceneGetLost(String sceneGetLost) {
        this.sceneGetLost = sceneGetLost;
    }


    public String getSceneTrainLeave() {
        return sceneTrainLeave;
    }


    public void setSceneTrainLeave(String sceneTrainLeave) {
        this.sceneTrainLeave = sceneTrainLeave;
    }


    public String getSceneRobbed() {
        return sceneRobbed;
    }


    public void setSceneRobbed(String sceneRobbed) {
        this.sceneRobbed = sceneRobbed;
    }


    public String getSceneSmallChange() {
        return sceneSmallChange;
    }


    public void setSceneSmallChange(String sceneSmallChange) {
        this.sceneSmallChange = sceneSmallChange;
    }


    public String getScenePlaneTackOff() {
        return scenePlaneTackOff;
    }


    public void setScenePlaneTackOff(String scenePlaneTackOff) {
        this.scenePlaneTackOff = scenePlaneTackOff;
    }


    /**
     * Id getters return the primitive, so callers see 0 rather than null when the key was absent.
     */
    public long getSceneIllId() {
        return sceneIllId;
    }


    public void setSceneIllId(long sceneIllId) {
        this.sceneIllId = sceneIllId;
    }


    public long getSceneLostPassportId() {
        return sceneLostPassportId;
    }


    public void setSceneLostPassportId(long sceneLostPassportId) {
        this.sceneLostPassportId = sceneLostPassportId;
    }


    public long getSceneGetLostId() {
        return sceneGetLostId;
    }


    public void setSceneGetLostId(long sceneGetLostId) {
        this.sceneGetLostId = sceneGetLostId;
    }


    public long getSceneTrainLeaveId() {
        return sceneTrainLeaveId;
    }


    public void setSceneTrainLeaveId(long sceneTrainLeaveId) {
        this.sceneTrainLeaveId = sceneTrainLeaveId;
    }


    public long getSceneRobbedId() {
        return sceneRobbedId;
    }


    public void setSceneRobbedId(long sceneRobbedId) {
        this.sceneRobbedId = sceneRobbedId;
    }


    public long getSceneSmallChangeId() {
        return sceneSmallChangeId;
    }


    public void setSceneSmallChangeId(long sceneSmallChangeId) {
        this.sceneSmallChangeId = sceneSmallChangeId;
    }


    public long getScenePlaneTackOffId() {
        return scenePlaneTackOffId;
    }


    /**
     * Setters only assign; nothing checks that an id belongs to its scene string.
     */
    public void setScenePlaneTackOffId(long scenePlaneTackOffId) {
        this.scenePlaneTackOffId = scenePlaneTackOffId;
    }

    /**
     * Strings are wrapped in single quotes and ids are not. A null string prints as 'null', which
     * looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "VoiceFirstAidKit{" +
                "name='" + name + '\'' +
                ", sceneIll='" + sceneIll + '\'' +
                ", sceneLostPassport='" + sceneLostPassport + '\'' +
                ", sceneGetLost='" + sceneGetLost + '\'' +
                ", sceneTrainLeave='" + sceneTrainLeave + '\'' +
                ", sceneRobbed='" + sceneRobbed + '\'' +
                ", sceneSmallChange='" + sceneSmallChange + '\'' +
                ", scenePlaneTackOff='" + scenePlaneTackOff + '\'' +
                ", sceneIllId=" + sceneIllId +
                ", sceneLostPassportId=" + sceneLostPassportId +
                ", sceneGetLostId=" + sceneGetLostId +
                ", sceneTrainLeaveId=" + sceneTrainLeaveId +
                ", sceneRobbedId=" + sceneRobbedId +
                ", sceneSmallChangeId=" + sceneSmallChangeId +
                ", scenePlaneTackOffId=" + scenePlaneTackOffId +
                '}';
    }
}
