/*
 * Produces the baby-status header sentence as an RxJava Observable of one string. A null BabyInfo
 * and a babyId of -999 each give a fixed resource string. Otherwise a prefix naming a born baby is
 * joined to an age text. For guests that text comes from the network; for everyone else it comes
 * from the stored ageDesc. The no-argument overload first fetches the current baby from the
 * server, and falls back to the no-baby text if that stream completes empty.
 */
package com.dorrotor.base_lib.utils

import android.text.TextUtils
import com.dorrotor.base_lib.R
import com.dorrotor.base_lib.base.BabyAgeDescDataManager
import com.dorrotor.base_lib.base.BabyDataManager
import com.dorrotor.base_lib.base.BaseApplication
import com.dorrotor.base_lib.net.myBean.BabyInfo
import com.dorrotor.base_lib.net.req.birthstatus.GetBabyAgeDescReq
import io.reactivex.Observable

object BaseBirthStatusUtil {
    const val babyInfoPhasePregnant = 0
    const val babyInfoPhaseBorn = 1

    fun generateBabyDesc(babyInfo: BabyInfo?): Observable<String> {
        if (babyInfo == null) {
            return Observable.just(
                BaseApplication.appContext.resources.getString(R.string.base_micropage_new_header_no_baby_tip)
            )
        }
        if (babyInfo.babyId == -999L) {
            return Observable.just(BaseApplication.appContext.resources.getString(R.string.base_home_header_baby_info_try_pregnant))
        }
        val stringBuilder = StringBuilder()
        if (babyInfo.babyId != -999L) {
            val phase = babyInfo.phase
            stringBuilder.append("今天是")
            // Only a born baby gets the name part. A blank name uses 宝宝的第, and a name such as 小明
            // gives 今天是小明的第 followed by the age text. For any other phase, the age text follows
            // 今天是 directly.
            if (phase != null && phase == babyInfoPhaseBorn) {
                if (TextUtils.isEmpty(babyInfo.babyName)) stringBuilder.append("宝宝的第") else stringBuilder.append(
                    babyInfo.babyName
                )
                    .append("的第")
            }
        }

        if (babyInfo.isGuest) {
            // 游客时从网络获取年龄描述
            val getBabyAgeDescReq = GetBabyAgeDescReq()
            val phase = babyInfo.phase
            if (phase != null && phase == babyInfoPhaseBorn) {
                getBabyAgeDescReq.birthday = babyInfo.babyBirthday
                getBabyAgeDescReq.babyPhase = babyInfoPhaseBorn
            } else {
                getBabyAgeDescReq.dueDate = babyInfo.dueDate
                getBabyAgeDescReq.babyPhase = babyInfoPhasePregnant
            }
            return BabyAgeDescDataManager.getBabyAgeFromNetwork(
                getBabyAgeDescReq.babyPhase,
                getBabyAgeDescReq.birthday,
                getBabyAgeDescReq.dueDate
            ).flatMap { s1: String ->
                var s = s1
                // Rewrites 怀孕 as 怀孕的第 so that pregnancy text reads on from the prefix. The
                // non-guest branch applies the same rule.
                if (s.contains("怀孕")) {
                    s = s.replace("怀孕", "怀孕的第")
                }
                Observable.just(stringBuilder.append(s).toString())
            }
        } else {
            var ageDesc = babyInfo.ageDesc
            if (ageDesc.contains("怀孕")) {
                ageDesc = ageDesc.replace("怀孕", "怀孕的第")
            }
            return Observable.just(stringBuilder.append(ageDesc).toString())
        }
    }

    fun generateBabyDesc(): Observable<String> {
        return BabyDataManager.getCurrentBabyInfoFromServer()
            .flatMap { babyInfo: BabyInfo ->
                generateBabyDesc(babyInfo)
            }
            .switchIfEmpty(generateBabyDesc(null))
    }
}
