/*
 * Describes one baby profile, including pseudo-profiles marked by sentinel babyId values, and can
 * be carried through an Android Parcel, Java serialization and Gson JSON. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, so a new field needs a write
 * and a read at the same position in both. getBirthStatus and isAvailable classify the profile
 * from babyId alone, while getLocalBabyAvator checks phase first and then babyId. equals and
 * hashCode use every data field except isDefault, so a profile stays equal after its default flag
 * changes.
 */
package com.dorrotor.base_lib.net.myBean;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.dorrotor.base_lib.R;

import java.io.Serializable;

public class BabyInfo implements Parcelable, Serializable {

    public static final int BABY_STATUS_UNKNOWN = 0;  //未知
    public static final int BABY_STATUS_BORN = 1;  //已出生
    public static final int BABY_STATUS_PREGNANCY = 2;  //怀孕中
    public static final int BABY_STATUS_PLAN_PREGNANCY = 3; //计划怀孕中

    // 安胎状态
    public static final long BIRTH_STATUS_TO_BABY_ID = -999;

    /**
     * Another sentinel id, but no method of this class matches it, so isAvailable returns false
     * for it and getBirthStatus returns 1.
     */
    public static final long BIRTH_STATUS_LOCAL_BABY_ID = -1000;

    private long babyId;
    private long userId;
    private String babyName;
    private String menstrualDate; // 末次月经日期
    private int pregnancyTime;
    private String babyBirthday;
    private int age;

    /**
     * Boxed so it can be null; it starts at -1, which getLocalBabyAvator does not match, so a
     * fresh object falls through to the babyId checks when an avatar is chosen.
     */
    private Integer phase = -1;
    private int sexId = 1;//性别
    private String sexName;

    private String babyDp;  //头像

    private String ageDesc;
    private int isUnderSix;

    //预产期
    private String dueDate;

    //添加默认完善的宝宝信息
    private boolean isGuest = false;

    // 宝宝是否默认宝宝
    private int isDefault;
    /**
     * Empty no-argument constructor, so the field initializers (phase -1, sexId 1, isGuest false)
     * give a new object its starting state.
     */
    public BabyInfo() {

    }

    /**
     * Lists fields for logging; monthPhase and isDefault are left out, so two objects that print
     * the same text can still differ in those.
     */
    @Override
    public String toString() {
        return "BabyInfo{" +
                "babyId=" + babyId +
                ", userId=" + userId +
                ", babyName='" + babyName + '\'' +
                ", menstrualDate='" + menstrualDate + '\'' +
                ", pregnancyTime=" + pregnancyTime +
                ", babyBirthday='" + babyBirthday + '\'' +
                ", age=" + age +
                ", phase=" + phase +
                ", sexId=" + sexId +
                ", sexName='" + sexName + '\'' +
                ", babyDp='" + babyDp + '\'' +
                ", ageDesc='" + ageDesc + '\'' +
                ", isUnderSix='" + isUnderSix + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", isGuest='" + isGuest + '\'' +
                '}';
    }

    /**
     * Rebuilds an object from a Parcel written by writeToParcel, reading the same types in the
     * same order; one read out of place shifts every later field so that each is misread.
     */
    protected BabyInfo(Parcel in) {
        babyId = in.readLong();
        userId = in.readLong();
        babyName = in.readString();
        menstrualDate = in.readString();
        pregnancyTime = in.readInt();
        babyBirthday = in.readString();
        age = in.readInt();
        phase = (Integer) in.readValue(Integer.class.getClassLoader());
        sexId = in.readInt();
        sexName = in.readString();
        babyDp = in.readString();
        ageDesc = in.readString();
        isUnderSix = in.readInt();
        dueDate = in.readString();
        isGuest = in.readInt() == 1;
        monthPhase = in.readInt();
        isDefault = in.readInt();
    }

    /**
     * Parcelable requires this so the platform can rebuild BabyInfo objects and arrays;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<BabyInfo> CREATOR = new Creator<BabyInfo>() {
        @Override
        public BabyInfo createFromParcel(Parcel in) {
            return new BabyInfo(in);
        }

        @Override
        public BabyInfo[] newArray(int size) {
            return new BabyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isDefault is written last, so a parcelled copy keeps its isDefault and isSelected() value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(babyId);
        dest.writeLong(userId);
        dest.writeString(babyName);
        dest.writeString(menstrualDate);
        dest.writeInt(pregnancyTime);
        dest.writeString(babyBirthday);
        dest.writeInt(age);
        // writeValue keeps phase boxed, so a null phase is written and read back as null.
        dest.writeValue(phase);
        dest.writeInt(sexId);
        dest.writeString(sexName);
        dest.writeString(babyDp);
        dest.writeString(ageDesc);
        dest.writeInt(isUnderSix);
        dest.writeString(dueDate);
        dest.writeInt(isGuest ? 1 : 0);
        // monthPhase and isDefault are written last, matching the last reads in the Parcel constructor.
        dest.writeInt(monthPhase);
        dest.writeInt(isDefault);
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getMenstrualDate() {
        return menstrualDate;
    }

    public void setMenstrualDate(String menstrualDate) {
        this.menstrualDate = menstrualDate;
    }

    public int getPregnancyTime() {
        return pregnancyTime;
    }

    public void setPregnancyTime(int pregnancyTime) {
        this.pregnancyTime = pregnancyTime;
    }

    public String getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(String babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Integer getPhase() {
        return phase;
    }

    public void setPhase(Integer phase) {
        this.phase = phase;
    }

    public int getSexId() {
        return sexId;
    }

    public void setSexId(int sexId) {
        this.sexId = sexId;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getBabyDp() {
        return babyDp;
    }

    public void setBabyDp(String babyDp) {
        this.babyDp = babyDp;
    }

    public String getAgeDesc() {
        return ageDesc;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }

    public int getIsUnderSix() {
        return isUnderSix;
    }

    public void setIsUnderSix(int isUnderSix) {
        this.isUnderSix = isUnderSix;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Maps babyId to a status: 0 or -1 give null, BIRTH_STATUS_TO_BABY_ID (-999) gives 0, and
     * every other id gives 1. For example babyId 12345 returns 1, and so does -1000, since among
     * the negative ids only -999 is matched.
     */
    public Integer getBirthStatus() {
        if (babyId == 0 || babyId == -1) {
            return null;
        } else if (babyId == BIRTH_STATUS_TO_BABY_ID) {
            return 0;
        }
        return 1;
    }

    /**
     * Declared apart from the other fields but handled like them: it is parcelled, compared in
     * equals and included in hashCode, and no getter or setter for it exists in this class.
     */
    private int monthPhase;

    /**
     * Serializes the fields with a new Gson instance on each call; by Gson's default rules the
     * static constants are not written.
     */
    public String toJsonString() {
        return new Gson().toJson(this);
    }

    /**
     * Does not read or change this object; it parses json into a new BabyInfo and returns it, so
     * callers must use the return value.
     */
    public BabyInfo fromJson(String json) {
        return new Gson().fromJson(json, BabyInfo.class);
    }

    /**
     * Primitives are compared first, then the strings and phase with null-aware checks in which
     * two nulls count as equal; because getClass() is compared, a subclass instance never equals a
     * plain BabyInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        BabyInfo babyInfo = (BabyInfo) o;

        if (babyId != babyInfo.babyId)
            return false;
        if (userId != babyInfo.userId)
            return false;
        if (pregnancyTime != babyInfo.pregnancyTime)
            return false;
        if (age != babyInfo.age)
            return false;
        if (sexId != babyInfo.sexId)
            return false;
        if (isUnderSix != babyInfo.isUnderSix)
            return false;
        if (isGuest != babyInfo.isGuest)
            return false;
        if (monthPhase != babyInfo.monthPhase)
            return false;
        if (babyName != null ? !babyName.equals(babyInfo.babyName) : babyInfo.babyName != null)
            return false;
        if (menstrualDate != null ? !menstrualDate.equals(babyInfo.menstrualDate) : babyInfo.menstrualDate != null)
            return false;
        if (babyBirthday != null ? !babyBirthday.equals(babyInfo.babyBirthday) : babyInfo.babyBirthday != null)
            return false;
        if (phase != null ? !phase.equals(babyInfo.phase) : babyInfo.phase != null)
            return false;
        if (sexName != null ? !sexName.equals(babyInfo.sexName) : babyInfo.sexName != null)
            return false;
        if (babyDp != null ? !babyDp.equals(babyInfo.babyDp) : babyInfo.babyDp != null)
            return false;
        if (ageDesc != null ? !ageDesc.equals(babyInfo.ageDesc) : babyInfo.ageDesc != null)
            return false;
        return dueDate != null ? dueDate.equals(babyInfo.dueDate) : babyInfo.dueDate == null;
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; each long is folded to an int
     * by XORing its high and low halves before the usual multiply-by-31 mix.
     */
    @Override
    public int hashCode() {
        int result = (int) (babyId ^ (babyId >>> 32));
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (babyName != null ? babyName.hashCode() : 0);
        result = 31 * result + (menstrualDate != null ? menstrualDate.hashCode() : 0);
        result = 31 * result + pregnancyTime;
        result = 31 * result + (babyBirthday != null ? babyBirthday.hashCode() : 0);
        result = 31 * result + age;
        result = 31 * result + (phase != null ? phase.hashCode() : 0);
        result = 31 * result + sexId;
        result = 31 * result + (sexName != null ? sexName.hashCode() : 0);
        result = 31 * result + (babyDp != null ? babyDp.hashCode() : 0);
        result = 31 * result + (ageDesc != null ? ageDesc.hashCode() : 0);
        result = 31 * result + isUnderSix;
        result = 31 * result + (dueDate != null ? dueDate.hashCode() : 0);
        result = 31 * result + (isGuest ? 1 : 0);
        result = 31 * result + monthPhase;
        return result;
    }

    /**
     * phase 0 chooses the pregnancy drawable and phase 1 the born drawable; otherwise babyId -999
     * chooses base_birth_status_to and anything else the born drawable. For example phase -1 with
     * babyId -999 gives base_birth_status_to, while phase 0 wins even when babyId is -999.
     */
    public Uri getLocalBabyAvator(Context context) {
        // This local shadows the field and is boxed, so the null check has to come before the
        // comparisons with 0 and 1, which unbox it.
        Integer phase = getPhase();
        if (null != phase) {
            if (phase == 0) {
                return getContentUri(context, R.drawable.base_birth_status_pregument);
            }
            if (phase == 1) {
                return getContentUri(context, R.drawable.base_birth_status_born_unkonw);
            }
        }
        if (getBabyId() == BIRTH_STATUS_TO_BABY_ID) {
            return getContentUri(context, R.drawable.base_birth_status_to);
        }
        return getContentUri(context, R.drawable.base_birth_status_born_unkonw);
    }

    private Uri getContentUri(Context context, int avator) {
        Resources r = context.getResources();
        String uriString = ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                r.getResourcePackageName(avator) +
                "/" +
                r.getResourceTypeName(avator) +
                "/" +
                r.getResourceEntryName(avator);
        return Uri.parse(uriString);
    }

    /**
     * True for positive ids and for the -999 sentinel; 0, -1 and -1000 all give false.
     */
    public boolean isAvailable() {
        return getBabyId() > 0 || getBabyId() == BIRTH_STATUS_TO_BABY_ID;
    }

    /**
     * Only the exact value 1 counts as selected; 0 and any other number give false.
     */
    public boolean isSelected() {
        return isDefault == 1;
    }
}
