/*
 * Shows at most one banner image as a single-row vlayout section, chosen from a JSON banner config
 * for one page location and one course key. setData parses the config and runs searchFitBean,
 * which keeps the first entry that passes every check: its apply range matches the location, its
 * time window covers now, it has an image and its course list rules accept the key. That chosen
 * entry alone drives the item count, binding and clicks. A click jumps through
 * KnowledgeBannerManager and, when a page name was set, records a banner node for that page. With
 * no match, a closed status or a parse error, the section has zero items.
 */
package com.dorrotor.base_lib.common.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.dorrotor.base_lib.R;
import com.dorrotor.base_lib.knowledge.banner.KnowledgeBanneBean;
import com.dorrotor.base_lib.knowledge.banner.KnowledgeBannerManager;
import com.dorrotor.base_lib.net.res.banner.BannerBean;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.dorrotor.base_lib.utils.JSONUtils;
import com.dorrotor.base_lib.yieldtrace.node_build.YNBannerResult;

import java.util.List;

public class CourseBannerAdapter extends DelegateAdapter.Adapter<CourseBannerViewHolder> {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private KnowledgeBanneBean.AppBannerBean mAppBannerBean;
    private BannerBean data;
    /**
     * Course id, matched as a string against the comma-separated black and white lists; it is set
     * only by setData.
     */
    private long key;
    /**
     * One of the LOCATION_ constants; it fixes both the apply range type and whether the knowledge
     * lists or the education lists are checked.
     */
    private int location;
    private String pageName;

    public CourseBannerAdapter(Context context,  int location) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.location = location;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public CourseBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.base_course_banner_item, parent, false);

        // The listener reads mAppBannerBean at click time, so after a later setData it jumps to
        // the newly chosen banner.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnowledgeBannerManager.handlerJump(mAppBannerBean);

                if (!TextUtils.isEmpty(pageName)){
                    YNBannerResult.INSTANCE.recordCommonBannerNode(pageName);
                }
            }
        });

        return new CourseBannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseBannerViewHolder holder, int position) {
        try {
            if (mAppBannerBean != null) {
                String url = mAppBannerBean.getImage();
                // Glide loads the chosen entry's image into the single row; position is ignored
                // because there is only one item.
                Glide.with(mContext).load(url).into(holder.getImg());
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        if(mAppBannerBean == null) {
            return 0;
        } else {
            return 1;
        }
    }

    public BannerBean getData() {
        return data;
    }

    public void setData(long key, BannerBean data) {
        this.key = key;
        this.data = data;
        // Both results are cleared first, so a null, closed or unparsable config leaves no stale
        // banner and the item count drops to 0.
        this.knowledgeBanneBean = null;
        this.mAppBannerBean = null;
        if(this.data != null && this.data.getStatus() != CourseBannerConstant.BANNER_STATUS_CLOSE ) {
            try {
                knowledgeBanneBean = JSONUtils.parseObject(data.getValue(), KnowledgeBanneBean.class);

                if (knowledgeBanneBean != null) {
                    KnowledgeBanneBean.AppBannerBean appBannerBean = searchFitBean(knowledgeBanneBean);

                    if (appBannerBean != null) {
                        mAppBannerBean = appBannerBean;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Last parsed config, kept alongside the chosen entry and reset with it on each setData.
     */
    private KnowledgeBanneBean knowledgeBanneBean;

    /**
     * 查找符合条件的节点对象
     * 1、是否符合适用范围，见ApplyRange
     * 2、时间范围：当前时间大于startTime，并且小于endTime
     * 3、课程是否满足类型(applyCourse)：
     *     2：课程ID不在黑名单里面，
     *     3：课程ID在白名单里面
     */
    private KnowledgeBanneBean.AppBannerBean searchFitBean(KnowledgeBanneBean knowledgeBanneBean) {
        KnowledgeBanneBean.AppBannerBean retBean = null;

        if(knowledgeBanneBean.getData() != null && !CollectionUtils.isEmpty(knowledgeBanneBean.getData().getApp())) {
            for(KnowledgeBanneBean.AppBannerBean appBannerBean : knowledgeBanneBean.getData().getApp()) {
                boolean isRight = false;

                // 1 适用范围
                if(location != CourseBannerConstant.LOCATION_DEFAULT) {
                    if(appBannerBean.getApplyRange() != null &&
                            isRightType(convertLocationToType(location), appBannerBean.getApplyRange())) {
                        isRight = true;
                    }
                }

                // Entries outside the location's range are skipped, and with LOCATION_DEFAULT
                // isRight is never set, so no banner is shown.
                if(!isRight) {
                    continue;
                }

                // 2 时间范围
                long currenTime = System.currentTimeMillis();
                // A missing start or end time skips the entry; otherwise both ends of the window
                // are included, so an entry ending at the current millisecond is still kept.
                if(appBannerBean.getStartTime() == null || appBannerBean.getEndTime() == null||
                        appBannerBean.getStartTime() > currenTime || currenTime > appBannerBean.getEndTime()) {
                    continue;
                }

                if(TextUtils.isEmpty(appBannerBean.getImage())) {
                    continue;
                }

                // 3 课程类型
                if(appBannerBean.getApplyCourse() == CourseBannerConstant.APPLY_COURSE_ALL) {
                } else if(appBannerBean.getApplyCourse() == CourseBannerConstant.APPLY_COURSE_BLACK_LIST) {
                    // 若为知识课程，需要判断 黑名单的课程知识
                    if(isKnowledge()) {
                        // Black list: the key must not appear, e.g. key 42 against "7,42" skips
                        // the entry, but against "7,420" it is kept because whole items are
                        // compared.
                        if(!contain(String.valueOf(key), appBannerBean.getBlackKnowledge()) ) {
                        } else {
                            continue;
                        }
                    } else {
                        //若为教育课程，需要判断 黑名单的课程ID
                        if(!contain(String.valueOf(key), appBannerBean.getBlackEducation())) {
                        } else {
                            continue;
                        }
                    }

                }else  if(appBannerBean.getApplyCourse() == CourseBannerConstant.APPLY_COURSE_WHITE_LIST) {
                    // 若为知识课程，需要判断 白名单课程知识是否包含
                    if(isKnowledge()) {
                        // White list: the key must appear, so an empty or missing list rejects
                        // every course.
                        if(contain(String.valueOf(key), appBannerBean.getWhiteKnowledge())) {
                        } else {
                            continue;
                        }
                    } else {
                        // 如果是教育课程，判断白名单数组是否存在这个课程
                        if(contain(String.valueOf(key), appBannerBean.getWhiteEducation())) {
                        } else {
                            continue;
                        }
                    }
                } else {
                    // Any other applyCourse value rejects the entry.
                    continue;
                }


                // isRight is always true here, so the first entry that passes every check wins and
                // later entries are not looked at.
                if(isRight) {
                    retBean = appBannerBean;
                    break;
                }
            }
        }

        return retBean;
    }

    /**
     * Splits on commas without trimming, so "7, 42" holds " 42", which does not match "42"; a null
     * or empty json gives false.
     */
    private boolean contain(String target, String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                String split[] = json.split(",");

                for (String s : split) {
                    if (s.equals(target)) {
                        return true;
                    }
                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * True when type appears anywhere in typeArray; an empty list matches nothing.
     */
    private boolean isRightType(int type, List<Integer> typeArray) {
        boolean isRight = false;
        if (!CollectionUtils.isEmpty(typeArray)) {
            for(Integer itype : typeArray) {
                if(type == itype) {
                    isRight = true;
                }
            }
        }

        return isRight;
    }

    /**
     * Column and course detail pages use the knowledge lists; every other location uses the
     * education lists.
     */
    private boolean isKnowledge() {
        return location == CourseBannerConstant.LOCATION_COLUMN || location == CourseBannerConstant.LOCATION_COURSE_DETAIL;
    }

    private boolean isEducation() {
        return location == CourseBannerConstant.LOCATION_MATH_BOX;
    }

    /**
     * Column and math box pages map to APPLY_RANG_BASIC, while course detail and any other value
     * map to APPLY_RANG_ADD; e.g. location 2 gives type 2.
     */
    private int convertLocationToType(int location) {
        int type = CourseBannerConstant.APPLY_RANG_ADD;

        if(location == CourseBannerConstant.LOCATION_COLUMN || location == CourseBannerConstant.LOCATION_MATH_BOX) {
            type = CourseBannerConstant.APPLY_RANG_BASIC;
        }

        return type;
    }
}
