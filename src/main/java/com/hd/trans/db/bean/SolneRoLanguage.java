/*
 * Describes one language: a name and short name, the codes used for translation, speech
 * recognition and speech synthesis, a first letter and a voice-support value. The same object
 * serves three roles: a JSON model with snake_case keys for Gson and fastjson, a Parcelable, and a
 * leaf row of type 1 under a LanguageGroup header in a node list. The Parcel layout is a presence
 * byte and long for id, then the six strings in declaration order, then supportVoice. equals and
 * hashCode cover every field, id included.
 */
package com.hd.trans.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import com.alibaba.fastjson.annotation.JSONField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 语言
 */
public class SolneRoLanguage extends BaseNode implements MultiItemEntity, Parcelable {


    /**
     * The only field without a JSON key annotation. It is nullable, hence the presence byte in the
     * Parcel layout.
     */
    private Long id;
    @SerializedName("name")
    @JSONField(name = "name")
    private String name;//名称

    @SerializedName("short_name")
    @JSONField(name = "short_name")
    private String shortName;//短名称

    @SerializedName("translate_code")
    @JSONField(name = "translate_code")
    private String translateCode;//翻译

    @SerializedName("recognition_code")
    @JSONField(name = "recognition_code")
    private String recognitionCode;//语音识别

    @SerializedName("tts_code")
    @JSONField(name = "tts_code")
    private String ttsCode;//语音合成

    @SerializedName("first_letter")
    @JSONField(name = "first_letter")
    private String firstLetter;//首字母

    @SerializedName("support_voice")
    @JSONField(name = "support_voice")
    private int supportVoice;//是否支持语音

    /**
     * Must mirror writeToParcel step for step. A presence byte of 0 leaves id null and reads no
     * long, so the next read is name. Reordering any string read swaps values silently, since all
     * six strings have the same type.
     */
    public SolneRoLanguage(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        name = in.readString();
        shortName = in.readString();
        translateCode = in.readString();
        recognitionCode = in.readString();
        ttsCode = in.readString();
        firstLetter = in.readString();
        supportVoice = in.readInt();
    }

    /**
     * Parcel rebuilds instances through this creator, which delegates to the Parcel constructor.
     */
    public static final Creator<SolneRoLanguage> CREATOR = new Creator<SolneRoLanguage>() {
        @Override
        public SolneRoLanguage createFromParcel(Parcel in) {
            return new SolneRoLanguage(in);
        }

        @Override
        public SolneRoLanguage[] newArray(int size) {
            return new SolneRoLanguage[size];
        }
    };

    public SolneRoLanguage() {

    }

    /**
     * Always null, so the node list treats a language as a leaf with nothing to expand.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * Type 1 separates a language row from a LanguageGroup header, which returns 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }


    public SolneRoLanguage(Long id, String name, String shortName, String translateCode, String recognitionCode, String ttsCode, String firstLetter,
                         int supportVoice) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.translateCode = translateCode;
        this.recognitionCode = recognitionCode;
        this.ttsCode = ttsCode;
        this.firstLetter = firstLetter;
        this.supportVoice = supportVoice;
    }


    public Long getId() {
        return this.id;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public String getName() {
        return this.name;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getShortName() {
        return this.shortName;
    }


    public void setShortName(String shortName) {
        this.shortName = shortName;
    }


    public String getTranslateCode() {
        return this.translateCode;
    }


    public void setTranslateCode(String translateCode) {
        this.translateCode = translateCode;
    }


    public String getRecognitionCode() {
        return this.recognitionCode;
    }


    public void setRecognitionCode(String recognitionCode) {
        this.recognitionCode = recognitionCode;
    }


    public String getTtsCode() {
        return this.ttsCode;
    }


    public void setTtsCode(String ttsCode) {
        this.ttsCode = ttsCode;
    }


    public String getFirstLetter() {
        return this.firstLetter;
    }


    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }


    public int getSupportVoice() {
        return this.supportVoice;
    }


    public void setSupportVoice(int supportVoice) {
        this.supportVoice = supportVoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read by SolneRoLanguage(Parcel)
        if (id == null) {
            // A 0 byte marks a null id and writes no long; a 1 byte is followed by the id value.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // writeString accepts null and readString returns it as null, so the strings need no
        // presence byte.
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(translateCode);
        dest.writeString(recognitionCode);
        dest.writeString(ttsCode);
        dest.writeString(firstLetter);
        dest.writeInt(supportVoice);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a SolneRoLanguage.
        if (o == null || getClass() != o.getClass()) return false;
        SolneRoLanguage that = (SolneRoLanguage) o;
        // Objects.equals treats two nulls as equal. Two languages with identical codes but
        // different ids are unequal.
        return supportVoice == that.supportVoice &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(shortName, that.shortName) &&
                Objects.equals(translateCode, that.translateCode) &&
                Objects.equals(recognitionCode, that.recognitionCode) &&
                Objects.equals(ttsCode, that.ttsCode) &&
                Objects.equals(firstLetter, that.firstLetter);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals. Changing any of them while the object sits in a
        // HashSet, or serves as a HashMap key, leaves it filed under its old hash.
        return Objects.hash(id, name, shortName, translateCode, recognitionCode, ttsCode, firstLetter, supportVoice);
    }
}
