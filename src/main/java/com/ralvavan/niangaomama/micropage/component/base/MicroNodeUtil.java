/*
 * Routes clicks on micro-page components to native screens, WeChat mini programs or H5 links, and
 * builds IMicroNodeBean objects that describe a node through buildUrl and, for MicroConvertExBean,
 * id, title and image fields. Click handlers read the component bean, pick a target, and either
 * call navigation() on an ARouterEx route or pass a URL to H5LinkSkipper, adding the adapter's
 * channelCodeMall query parameter on mall and image links. Factories either return anonymous
 * IMicroNodeBean instances whose buildUrl computes an address from AppUrlAddress on each call, or
 * fill a MicroConvertExBean once from a server response item. Feed-stream factories also record
 * algorithm id, business line, resource type, free flag and user group labels. Every click handler
 * catches and prints any exception, so a failure means no navigation rather than a crash.
 */
package com.ralvavan.niangaomama.micropage.component.base;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.link.H5LinkSkipper;
import com.dorrotor.base_lib.micropage.IMicroNodeBean;
import com.dorrotor.base_lib.micropage.MicroBabyGuideBean;
import com.dorrotor.base_lib.micropage.MicroConvertExBean;
import com.dorrotor.base_lib.micropage.MicroGoodsBean;
import com.dorrotor.base_lib.micropage.MicroGroupBean;
import com.dorrotor.base_lib.micropage.MicroImageBean;
import com.dorrotor.base_lib.micropage.MicroKnowledgeBean;
import com.dorrotor.base_lib.micropage.MicroKnowledgeDistBean;
import com.dorrotor.base_lib.micropage.MicroPostBean;
import com.dorrotor.base_lib.net.feedstream.bean.FeedStreamItemBean;
import com.dorrotor.base_lib.net.feedstream.bean.course.MicroFeedCourseBean;
import com.dorrotor.base_lib.net.feedstream.bean.post.MicroFeedPostBean;
import com.dorrotor.base_lib.net.feedstream.bean.shortvideo.MicroFeedShortVideoBean;
import com.dorrotor.base_lib.net.res.MicroPageEarlyLearningRes;
import com.dorrotor.base_lib.net.res.nico60.HomeLoreRes;
import com.dorrotor.base_lib.net.res.week_book.WeekBookRes;
import com.dorrotor.base_lib.service.wx.IWXService;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.ralvavan.niangaomama.micropage.component.feedstream.bean.MicroFeedStreamComponentBean;

public class MicroNodeUtil {

    private static boolean doNothing = true;

    /**
     * 跳转
     */
    public static void onMicroImageClick(BaseMicroAdapter adapter, MicroImageBean bean) {
        // A null bean ends the click with no navigation.
        if(bean == null) {
            return;
        }
        try {
            // A mini program takes precedence over type-based routing: when skipWxapp handles the
            // bean, the click stops here; otherwise it falls through even if wxapp fields are
            // partly set.
            if (skipWxapp(bean)) {
                return;
            }
            String type = bean.getType();
            String data = bean.getData();
            // The type check comes after the mini program check, so a bean with only wxapp fields
            // and no type still opens the mini program; with neither, nothing happens.
            if (TextUtils.isEmpty(type)) {
                return;
            }

            // PAGE opens another micro page natively, passing data, title, link description and
            // the adapter's channel code, and never consults buildUrl.
            if ("PAGE".equals(type)) {
                ARouterEx.Base.skipToNormalMicroPage(data, bean.getTitle(), bean.getLinkDesc(),adapter.getChannelCodeMall())
                        .navigation();
            } else {
                // Every other type is treated as a link: the URL comes from buildUrl, and an empty
                // URL means no navigation.
                String url = bean.buildUrl();
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Uri uri = Uri.parse(url);
                        // The channel code is added only when the link lacks it, so an existing
                        // value is kept. Example: with adapter code c, ".../x?a=1" becomes
                        // ".../x?a=1&channelCodeMall=c", while ".../x?channelCodeMall=z" is left
                        // as it is.
                        String queryParameterChannelCodeMall = uri.getQueryParameter("channelCodeMall");
                        if(TextUtils.isEmpty(queryParameterChannelCodeMall)) {
                            url = appendChannelCodeMall(url, adapter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    H5LinkSkipper.newInstance().skip(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the mini program was actually opened; every other outcome lets the
     * caller carry on with normal routing.
     */
    private static boolean skipWxapp(MicroImageBean bean) {
        if (bean == null) {
            return false;
        }
        String wxappId = bean.getWxappId();
        String wxappLink = bean.getWxappLink();
        // Both id and link are required; either one empty means the bean is not a mini program
        // link.
        if (TextUtils.isEmpty(wxappId) || TextUtils.isEmpty(wxappLink)) {
            return false;
        }

        // The WeChat service is looked up through ARouter; when no implementation resolves, this
        // returns false and the click goes on to regular routing.
        IWXService wxService = ARouter.getInstance().navigation(IWXService.class);
        if (wxService != null) {
            wxService.openMiniProgram(wxappId, wxappLink);
            return true;
        }
        return false;
    }

    /**
     * Always adds the parameter without checking for an existing one; onMicroImageClick checks
     * first, while the goods and group-buy handlers call this directly. Returns the input
     * unchanged when the adapter is null, its channel code is empty, or building the URI throws.
     */
    private static String appendChannelCodeMall(String url, BaseMicroAdapter adapter) {
        try {
            if (adapter == null || TextUtils.isEmpty(adapter.getChannelCodeMall())) {
                return url;
            }
            return Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("channelCodeMall", adapter.getChannelCodeMall())
                    .build()
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * 常规知识点组件 点击 逻辑。
     */
    public static void onMicroKnowledgeClick(MicroKnowledgeBean microKnowledgeBean) {
        try {
            // Passes the bean's type, source type and id plus an empty final argument; a null bean
            // throws inside the try and is only printed.
            ARouterEx.Content.skipToCoursePage(microKnowledgeBean.getType(), microKnowledgeBean.getSourceType(), microKnowledgeBean.getId(), "")
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 知识点分销组件 点击 逻辑。
     */
    public static void onMicroKnowledgeDistClick(MicroKnowledgeDistBean microKnowledgeDistBean) {
        try {
            // knowledgeType chooses the target: 1 opens the course page like
            // onMicroKnowledgeClick, 3 the learn home with a fixed title and -1, 4 and 8 the math
            // course and game detail screens, 9 an H5 page, 10 the read-after detail. Any other
            // value does nothing.
            int knowledgeType = microKnowledgeDistBean.getKnowledgeType();
            long id = microKnowledgeDistBean.getId();
            if (knowledgeType == 1) {
                ARouterEx.Content.skipToCoursePage(microKnowledgeDistBean.getType(), microKnowledgeDistBean.getSourceType(), microKnowledgeDistBean.getId(), "")
                        .navigation();
            } else if (knowledgeType == 3) {
                ARouterEx.Learn.skipToLearnHomeActivity("知识和课程分销", -1L).navigation();
            } else if (knowledgeType == 4) {
                ARouterEx.Math.skipToMathCourseDetailActivity(id).navigation();
            } else if (knowledgeType == 8) {
                ARouterEx.Math.skipToMathGameDetailActivity(id).navigation();
            } else if (knowledgeType == 9) {
                // Example: with id 42 the link is the app host followed by "cell/courseDetail/42",
                // so the host string must end with a slash for the path to join correctly.
                String url = AppUrlAddress.getAppHostUrl() + "cell/courseDetail/" + id;
                H5LinkSkipper.newInstance()
                        .skip(url);
            } else if (knowledgeType == 10) {
                ARouterEx.Content.skipToReadAfterDetail(id).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击帖子
     */
    public static void onMicroPostClick(MicroPostBean microPostBean) {
        try {
            // Opens the native article screen with the post id.
            ARouterEx.Home.skipToArticlePage(microPostBean.getPostId()).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onMicroBabyGuideClick(MicroBabyGuideBean babyGuideBean) {
        try {
            // Baby guide items use the same article route as posts, keyed by their post id.
            ARouterEx.Home.skipToArticlePage(babyGuideBean.getPostId()).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onMicroActionClick(BaseMicroAdapter adapter, MicroGoodsBean microGoodsBean) {
        try {
            // The goods link always gets the adapter's channel code appended before it is handed
            // to the mall route, even if buildUrl already contains one.
            ARouterEx.Mall.skipToMallPageByUrl(appendChannelCodeMall(microGoodsBean.buildUrl(), adapter)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onMicroGroupbuyBargainClick(BaseMicroAdapter adapter, MicroGroupBean microGroupbuyBargainBean) {
        try {
            // Only list types 0 and 4 navigate; a click on any other list type is silently
            // ignored.
            if (microGroupbuyBargainBean.getListType() == 0 || microGroupbuyBargainBean.getListType() == 4) {
                ARouterEx.Mall.skipToMallPageByUrl(appendChannelCodeMall(microGroupbuyBargainBean.buildUrl(), adapter)).navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IMicroNodeBean createLearnHomeNodeBean() {
        // The anonymous beans compute their URL on every buildUrl call, so they follow the current
        // value of getAppHostUrl rather than a value captured at creation.
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                return AppUrlAddress.getAppHostUrl() + "education/zaojiaoindex";
            }
        };
    }

    public static IMicroNodeBean createLearnBuyNodeBean() {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                return AppUrlAddress.getAppHostUrl() + "education/paymentConfirmation";
            }
        };
    }

    public static IMicroNodeBean createLearnCourseDetailNodeBean(final long subjectId, final long courseId) {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                Uri.Builder uriBuilder = Uri.parse(AppUrlAddress.getAppHostUrl() + "education/courseDetail")
                        .buildUpon();
                // Non-positive ids are left out, and courseID is added before subjectID. Example:
                // courseId 7 and subjectId 0 give ".../education/courseDetail?courseID=7".
                if (courseId > 0) {
                    uriBuilder.appendQueryParameter("courseID", String.valueOf(courseId));
                }
                if (subjectId > 0) {
                    uriBuilder.appendQueryParameter("subjectID", String.valueOf(subjectId));
                }
                return uriBuilder.build()
                        .toString();
            }
        };
    }

    /**
     * The argument order here is (courseId, subjectId), the reverse of
     * createLearnCourseDetailNodeBean; the query keys and their order are the same in both.
     */
    public static IMicroNodeBean createLearnCourseChangeNodeBean(final long courseId, final long subjectId) {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                Uri.Builder uriBuilder = Uri.parse(AppUrlAddress.getAppHostUrl() + "education/courseChange")
                        .buildUpon();
                if (courseId > 0) {
                    uriBuilder.appendQueryParameter("courseID", String.valueOf(courseId));
                }
                if (subjectId > 0) {
                    uriBuilder.appendQueryParameter("subjectID", String.valueOf(subjectId));
                }
                return uriBuilder.build()
                        .toString();
            }
        };
    }

    public static IMicroNodeBean createChildcareNodeBean() {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                // The address comes entirely from AppUrlAddress and takes no parameters.
                return AppUrlAddress.getChildcareListUrl();
            }
        };
    }

    public static IMicroNodeBean createChildcareItemNodeBean(final long relaId, final long sourceId) {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                // The two ids are captured when the bean is created and passed unchanged on each
                // buildUrl call.
                return AppUrlAddress.getChildcareDetailUrl(relaId, sourceId);
            }
        };
    }

    /**
     * 每周读本书
     */
    public static IMicroNodeBean createBookShelfNodeBean() {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                return AppUrlAddress.getBookShelfUrl();
            }
        };
    }

    /**
     * 本书速览
     * @param courseId 课程 id
     */
    public static IMicroNodeBean createBookDetailNodeBean(final long categoryId, final long courseId) {
        // Uses the same category-plus-course address as createMicroNodeBeanWeekBook, but computed
        // lazily instead of stored.
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                return AppUrlAddress.getBookDetail(categoryId, courseId);
            }
        };
    }



    public static IMicroNodeBean createMicroNodeBeanWeekBook(WeekBookRes.ResponseListItem responseListItem){
        // Unlike the anonymous beans, MicroConvertExBean stores its URL once here; the category id
        // doubles as the node id, converted to text.
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        microConvertExBean.setId(String.valueOf(responseListItem.getCategoryId()));
        microConvertExBean.setTitle(responseListItem.getCategoryName());
        microConvertExBean.setImage(responseListItem.getCategoryFrontCover());
        microConvertExBean.setBuildUrl(AppUrlAddress.getBookDetail(responseListItem.getCategoryId(),responseListItem.getCourseId()));

        return microConvertExBean;
    }

    public static IMicroNodeBean createMicroNodeBeanNico60(HomeLoreRes.LoreVOListItem item){
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        microConvertExBean.setId(String.valueOf(item.getContentId()));
        microConvertExBean.setTitle(item.getTitle());
        microConvertExBean.setImage(item.getFrontCoverUrl());
        // The address is a fixed path on the app host; the content id appears only in the id
        // field, not in the URL.
        microConvertExBean.setBuildUrl(AppUrlAddress.getAppHostUrl() + "gm60Second/detail");
        return microConvertExBean;
    }


    /**
     * The source id becomes the node id, and both relation and source ids go into the childcare
     * detail address.
     */
    public static IMicroNodeBean createMicroNodeBeanChildCare(HomeLoreRes.LoreData data){
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        microConvertExBean.setId(String.valueOf(data.getSourceId()));
        microConvertExBean.setTitle(data.getTitle());
        microConvertExBean.setImage(data.getDuration());
        microConvertExBean.setBuildUrl(AppUrlAddress.getChildcareDetailUrl(data.getRelaId(),data.getSourceId()));
        return microConvertExBean;
    }

    /**
     * Same field mapping as createMicroNodeBeanChildCare, differing only in the detail address
     * used.
     */
    public static IMicroNodeBean createMicroNodeBeanNicoRadio(HomeLoreRes.LoreData data){
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        microConvertExBean.setId(String.valueOf(data.getSourceId()));
        microConvertExBean.setTitle(data.getTitle());
        microConvertExBean.setImage(data.getDuration());
        microConvertExBean.setBuildUrl(AppUrlAddress.getNicoRadioDetailUrl(data.getRelaId(), data.getSourceId()));
        return microConvertExBean;
    }

    public static IMicroNodeBean createMicroNodeBeanCoursesBean(MicroPageEarlyLearningRes.LastSubjectBean.CoursesBean coursesBean) {
        MicroConvertExBean nodeBean = new MicroConvertExBean();
        nodeBean.setId(String.valueOf(coursesBean.getCourseId()));
        nodeBean.setTitle(coursesBean.getCourseName());
        nodeBean.setImage(coursesBean.getFrontCover());
        // The build URL slot holds a fixed text rather than an address, so buildUrl on this node
        // returns that text; the two methods below follow the same pattern with their own texts.
        nodeBean.setBuildUrl("原生页面-早教课程详情页");
        return nodeBean;
    }

    public static IMicroNodeBean createMicroNodeBeanLastSubjectBean(MicroPageEarlyLearningRes.LastSubjectBean lastSubjectBean) {
        MicroConvertExBean nodeBean = new MicroConvertExBean();
        nodeBean.setId(String.valueOf(lastSubjectBean.getSubjectId()));
        nodeBean.setTitle(lastSubjectBean.getSubjectName());
        nodeBean.setImage(lastSubjectBean.getFrontCover());
        nodeBean.setBuildUrl("原生页面-早教试听课程详情页");
        return nodeBean;
    }

    public static IMicroNodeBean createMicroNodeBeanPreviewBean(MicroPageEarlyLearningRes.PreviewBean previewBean) {
        MicroConvertExBean nodeBean = new MicroConvertExBean();
        nodeBean.setId(String.valueOf(previewBean.getSubjectId()));
        nodeBean.setTitle(previewBean.getSubjectName());
        nodeBean.setImage(previewBean.getFrontCover());
        nodeBean.setBuildUrl("原生页面-在家早教组件下节主题");
        return nodeBean;
    }

    /**
     * Copies the three values as given; no image is set.
     */
    public static IMicroNodeBean createMicroFuShiNodeBean(final String id, final String name, final String url) {
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        microConvertExBean.setId(id);
        microConvertExBean.setTitle(name);
        microConvertExBean.setBuildUrl(url);
        return microConvertExBean;
    }

    /**
     * Only the title is set; id, image and URL keep the bean's defaults.
     */
    public static IMicroNodeBean createAddBabyTipsBean() {
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        microConvertExBean.setTitle("添加宝宝信息");
        return microConvertExBean;
    }

    /**
     * Converts one feed item into a tracking node. algoId is set before the try, so it survives
     * any failure; the switch on server type then fills type-specific fields, and the group label
     * is set last. An unknown server type yields a bean with only algoId and the group label.
     */
    public static IMicroNodeBean createMicroFeedStreamNode(FeedStreamItemBean feedStreamItemBean, MicroFeedStreamComponentBean parent, long algoId) {
        MicroConvertExBean microBaiKeBean = new MicroConvertExBean();
        microBaiKeBean.setAlgoId(algoId);
        try {
            switch (feedStreamItemBean.getServerType()) {
                //百科
                case 1: {
                    microBaiKeBean.setId(String.valueOf(feedStreamItemBean.getChildRearingLibrary().getNodeId()));
                    microBaiKeBean.setTitle(feedStreamItemBean.getChildRearingLibrary().getNodeTitle());
                    microBaiKeBean.setImage(feedStreamItemBean.getChildRearingLibrary().getNodeFrontCover());
                    microBaiKeBean.setBuildUrl(AppUrlAddress.getMicroBaiKeDetailUrl(feedStreamItemBean.getChildRearingLibrary().getNodeId()));
                    microBaiKeBean.setBusinessLine("百科");
                    // Only resource types 2 and 8 get a resource label; any other value leaves it
                    // unset, while the free flag is always set.
                    if (feedStreamItemBean.getResourceType() == 2) {
                        microBaiKeBean.setResourceType("图文");
                    } else if (feedStreamItemBean.getResourceType() == 8) {
                        microBaiKeBean.setResourceType("图片链接");
                    }
                    microBaiKeBean.setIsFree("免费");
                }
                break;
                //辅食文章
                case 2: {
                    microBaiKeBean.setId(String.valueOf(feedStreamItemBean.getArticle().getArticleId()));
                    microBaiKeBean.setTitle(feedStreamItemBean.getArticle().getArticleTitle());
                    microBaiKeBean.setImage(feedStreamItemBean.getArticle().getArticleFrontCover());
                    microBaiKeBean.setBuildUrl(AppUrlAddress.getFuShiArticleUrl(String.valueOf(feedStreamItemBean.getArticle().getArticleId())));
                    microBaiKeBean.setBusinessLine("辅食文章");
                    if (feedStreamItemBean.getResourceType() == 2) {
                        microBaiKeBean.setResourceType("图文");
                    } else if (feedStreamItemBean.getResourceType() == 8) {
                        microBaiKeBean.setResourceType("图片链接");
                    }
                    microBaiKeBean.setIsFree("免费");
                }
                break;
                //辅食食谱
                case 6: {
                    microBaiKeBean.setId(String.valueOf(feedStreamItemBean.getRecipe().getRecipeId()));
                    microBaiKeBean.setTitle(feedStreamItemBean.getRecipe().getRecipeTitle());
                    microBaiKeBean.setImage(feedStreamItemBean.getRecipe().getRecipeHeadImages());
                    microBaiKeBean.setBuildUrl(AppUrlAddress.getMicroFuShiDetailUrl(feedStreamItemBean.getRecipe().getRecipeId()));
                    microBaiKeBean.setBusinessLine("辅食食谱");
                    microBaiKeBean.setResourceType("图文");
                    microBaiKeBean.setIsFree("免费");
                }
                break;
                //课程
                case 3: {
                    // Course items branch again on resource type in convertFeedCollegeType, which
                    // sets their free flag from the course itself.
                    convertFeedCollegeType(microBaiKeBean, feedStreamItemBean);
                }
                break;
                //每周听本书
                case 4: {
                    microBaiKeBean.setId(String.valueOf(feedStreamItemBean.getCourse().getRelaId()));
                    microBaiKeBean.setTitle(feedStreamItemBean.getCourse().getRelaTitle());
                    microBaiKeBean.setImage(feedStreamItemBean.getCourse().getFrontCover());
                    // The node id is the relation id, while the address combines category,
                    // relation and course ids.
                    microBaiKeBean.setBuildUrl(AppUrlAddress.getBookDetailNode(feedStreamItemBean.getCourse().getCategoryId(),feedStreamItemBean.getCourse().getRelaId(),feedStreamItemBean.getCourse().getCourseId()));
                    microBaiKeBean.setBusinessLine("每周听本书");
                    microBaiKeBean.setResourceType("音频");
                    microBaiKeBean.setIsFree("免费");
                }
                break;
                //卡片资源位
                case 5: {
                    // For card slots the resource type decides the fields: 8 uses the banner link
                    // as given and sets no id or free flag; 11 points at a fixed in-app address;
                    // 12 and 13 describe horizontal and vertical 60s videos; any other value
                    // leaves the bean empty apart from algoId and group.
                    if (feedStreamItemBean.getResourceType() == 8) {
                        microBaiKeBean.setTitle(feedStreamItemBean.getCardTitle());
                        microBaiKeBean.setImage(feedStreamItemBean.getImageBanner().getFrontCover());
                        microBaiKeBean.setBuildUrl(feedStreamItemBean.getImageBanner().getLinkUrl());
                        microBaiKeBean.setBusinessLine("卡片资源位");
                        microBaiKeBean.setResourceType("图片链接");
                    } else if (feedStreamItemBean.getResourceType() == 11) {
                        //帖子
                        microBaiKeBean.setId(String.valueOf(feedStreamItemBean.getId()));
                        microBaiKeBean.setTitle(feedStreamItemBean.getCardTitle());
                        microBaiKeBean.setBuildUrl(AppUrlAddress.getAppHostUrl() + "/app/MainHomeChildActivity/?selectionTabKey=1");
                        microBaiKeBean.setBusinessLine("卡片资源位");
                        microBaiKeBean.setResourceType("帖子");
                        microBaiKeBean.setIsFree("免费");
                    } else if (feedStreamItemBean.getResourceType() == 12) {
                        // 横屏60s短视频
                        String id = feedStreamItemBean.getId() + "_" + feedStreamItemBean.getNgmmSixtyVideo().getRelaId();
                        microBaiKeBean.setId(id);
                        microBaiKeBean.setTitle(feedStreamItemBean.getNgmmSixtyVideo().getRelaTitle());
                        microBaiKeBean.setBuildUrl(AppUrlAddress.getNico60DetailUrl(feedStreamItemBean.getNgmmSixtyVideo().getRelaId(), feedStreamItemBean.getNgmmSixtyVideo().getSourceId()));
                        microBaiKeBean.setBusinessLine("卡片资源位");
                        microBaiKeBean.setResourceType("横屏小编60s短视频");
                        microBaiKeBean.setIsFree("免费");
                    } else if (feedStreamItemBean.getResourceType() == 13) {
                        // 竖屏60s短视频
                        microBaiKeBean.setId(String.valueOf(feedStreamItemBean.getId()));
                        microBaiKeBean.setTitle(feedStreamItemBean.getCardTitle());
                        microBaiKeBean.setBuildUrl(AppUrlAddress.getNico60ListUrl());
                        microBaiKeBean.setBusinessLine("卡片资源位");
                        microBaiKeBean.setResourceType("竖屏小编60s短视频");
                        microBaiKeBean.setIsFree("免费");
                    }
                }
                break;
                default:
                    break;
            }
            // ALL_USER maps to a fixed label; any other group takes the first data entry's group
            // name. An empty data list throws here, which the catch absorbs, leaving the group
            // label unset while the switch fields remain.
            if ("ALL_USER".equals(parent.getGroup())) {
                microBaiKeBean.setUserGroupName("全员");
            } else {
                microBaiKeBean.setUserGroupName(parent.getDataList().get(0).getGroupIndexName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return microBaiKeBean;
    }

    private static void convertFeedCollegeType(MicroConvertExBean microBaiKeBean, FeedStreamItemBean feedStreamItemBean) {
        try {
            // The business line, free flag and address are set before the switch, so they hold for
            // every resource type, including unknown ones.
            microBaiKeBean.setBusinessLine("学院");
            MicroFeedCourseBean microFeedCourseBean = feedStreamItemBean.getCourse();
            microBaiKeBean.setIsFree(microFeedCourseBean.isCourseFree() ? "免费" : "付费");
            // The column address uses course and relation ids for all resource types, so the
            // resource type changes only the descriptive fields.
            microBaiKeBean.setBuildUrl(AppUrlAddress.getColumnH5Url(microFeedCourseBean.getCourseId(), microFeedCourseBean.getRelaId()));
            switch (feedStreamItemBean.getResourceType()) {
                //图文
                case 2:
                    microBaiKeBean.setId(String.valueOf(microFeedCourseBean.getRelaId()));
                    microBaiKeBean.setTitle(microFeedCourseBean.getRelaTitle());
                    microBaiKeBean.setImage(microFeedCourseBean.getFrontCover());
                    microBaiKeBean.setResourceType("图文");
                    break;
                //视频
                case 3:
                    microBaiKeBean.setId(String.valueOf(microFeedCourseBean.getRelaId()));
                    microBaiKeBean.setTitle(microFeedCourseBean.getRelaTitle());
                    microBaiKeBean.setImage(microFeedCourseBean.getFrontCover());
                    microBaiKeBean.setResourceType("视频");
                    break;
                //图片链接
                case 8:
                    // Image-link items get title, image and label but no id, unlike cases 2, 3 and
                    // 5.
                    microBaiKeBean.setTitle(microFeedCourseBean.getRelaTitle());
                    microBaiKeBean.setImage(microFeedCourseBean.getFrontCover());
                    microBaiKeBean.setResourceType("图片链接");
                    break;
                //音频
                case 5:
                    microBaiKeBean.setId(String.valueOf(microFeedCourseBean.getRelaId()));
                    microBaiKeBean.setTitle(microFeedCourseBean.getRelaTitle());
                    microBaiKeBean.setImage(microFeedCourseBean.getFrontCover());
                    microBaiKeBean.setResourceType("音频");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐帖子
     *
     * @param algoId                算法ID
     * @param parent                图文组件父布局信息
     * @param microFeedStreamColumn 帖子实体类
     * @param feedStreamBeanIndex   图文类型中第几个index
     */
    public static IMicroNodeBean createMicroFeedStreamPostNode(long algoId, FeedStreamItemBean parent, MicroFeedPostBean microFeedStreamColumn, MicroFeedStreamComponentBean feedStreamComponentParent, int feedStreamBeanIndex) {
        MicroConvertExBean microBaiKeBean = new MicroConvertExBean();
        try {
            microBaiKeBean.setAlgoId(algoId);
            //拼接id => 图文id+帖子id
            microBaiKeBean.setId(parent.getId() + "_" + microFeedStreamColumn.getPostId());
            microBaiKeBean.setTitle(microFeedStreamColumn.getPostTitle());
            microBaiKeBean.setImage(microFeedStreamColumn.getPostImage());
            // The secondary index is stored 1-based: feedStreamBeanIndex 0 becomes 1.
            microBaiKeBean.setMicroComponentSecondSindex(feedStreamBeanIndex + 1);
            microBaiKeBean.setBuildUrl(AppUrlAddress.getSharePostH5Url(microFeedStreamColumn.getPostId()));
            microBaiKeBean.setBusinessLine("卡片资源位");
            microBaiKeBean.setResourceType("帖子");
            microBaiKeBean.setIsFree("免费");
            if ("ALL_USER".equals(feedStreamComponentParent.getGroup())) {
                microBaiKeBean.setUserGroupName("全员");
            } else {
                //取第一个
                microBaiKeBean.setUserGroupName(feedStreamComponentParent.getDataList().get(0).getGroupIndexName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return microBaiKeBean;
    }

    public static IMicroNodeBean createMicroFeedStreamPortraitVideoNode(long algoId, FeedStreamItemBean parent, MicroFeedShortVideoBean microFeedShortVideoBean, MicroFeedStreamComponentBean feedStreamComponentParent, int feedStreamBeanIndex) {
        MicroConvertExBean microBaiKeBean = new MicroConvertExBean();
        try {
            microBaiKeBean.setAlgoId(algoId);
            // A relation id of -100 marks the view-all entry: the id is just the card id, the
            // title is the card title plus a fixed suffix (or a fixed default when the card title
            // is empty), the URL is the 60s list, and no image is set.
            if (microFeedShortVideoBean.getRelaId() == -100) {
                // 全部60s短视频
                microBaiKeBean.setId(parent.getId() + "");
                microBaiKeBean.setTitle(TextUtils.isEmpty(parent.getCardTitle()) ? "精彩小视频-全部" : parent.getCardTitle() + "-全部");
                microBaiKeBean.setBuildUrl(AppUrlAddress.getNico60ListUrl());
            } else {
                // 拼接id => 图文id+60sid
                microBaiKeBean.setId(parent.getId() + "_" + microFeedShortVideoBean.getRelaId());
                microBaiKeBean.setTitle(microFeedShortVideoBean.getRelaTitle());
                microBaiKeBean.setImage(microFeedShortVideoBean.getFrontCoverUrl());
                microBaiKeBean.setBuildUrl(AppUrlAddress.getNico60DetailUrl(microFeedShortVideoBean.getRelaId(), microFeedShortVideoBean.getSourceId()));
            }

            // These fields apply to both branches, so the view-all entry shares the index,
            // business line, resource label and free flag of the regular videos.
            microBaiKeBean.setMicroComponentSecondSindex(feedStreamBeanIndex + 1);
            microBaiKeBean.setBusinessLine("卡片资源位");
            microBaiKeBean.setResourceType("竖屏小编60s短视频");
            microBaiKeBean.setIsFree("免费");
            if ("ALL_USER".equals(feedStreamComponentParent.getGroup())) {
                microBaiKeBean.setUserGroupName("全员");
            } else {
                //取第一个
                microBaiKeBean.setUserGroupName(feedStreamComponentParent.getDataList().get(0).getGroupIndexName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return microBaiKeBean;
    }

    public static IMicroNodeBean createMicroNodeSeeMore(final String buildUrl, final String title) {
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();
        // An empty or null title falls back to one fixed placeholder text; whichever text is
        // chosen fills id, title and image alike.
        if(TextUtils.isEmpty(title)) {
            microConvertExBean.setId("查看更多");
            microConvertExBean.setTitle("查看更多");
            microConvertExBean.setImage("查看更多");
        } else {
            microConvertExBean.setId(title);
            microConvertExBean.setTitle(title);
            microConvertExBean.setImage(title);
        }
        // The URL is stored as given, including null or empty.
        microConvertExBean.setBuildUrl(buildUrl);

        return microConvertExBean;
    }

    public static IMicroNodeBean createCustom(final String title,final String url) {
        MicroConvertExBean microConvertExBean = new MicroConvertExBean();

        // Only title and URL are set; id and image keep the bean's defaults.
        microConvertExBean.setTitle(title);
        microConvertExBean.setBuildUrl(url);
        return microConvertExBean;
    }

    /**
     * Produces a bean that onMicroImageClick can route: type PAGE opens a micro page with data,
     * any other type goes through buildUrl. Note that the arguments come in the order data, then
     * type.
     */
    public static MicroImageBean createLinkNode(String data, String type) {
        MicroImageBean imageBean = new MicroImageBean();
        imageBean.setType(type);
        imageBean.setData(data);
        return imageBean;
    }

    public static IMicroNodeBean createSearchNodeBean() {
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                // Fixed search results path on the current app host, computed on each call.
                return AppUrlAddress.getAppHostUrl() + "searchresults";
            }
        };
    }

    public static IMicroNodeBean createMicroNodeBeanLiveNotice(){
        return new IMicroNodeBean() {
            @Override
            public String buildUrl() {
                return AppUrlAddress.getAppHostUrl() + "searchresults";
            }
        };
    }
}
