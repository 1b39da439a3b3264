/*
 * Hands out lazily built Retrofit proxies for the app's HTTP API interfaces from one process-wide
 * instance. On first use, each getter builds a Retrofit from a base URL read from AppUrlAddress
 * and the client from OkHttpClientFactory.getDefaultOkClient(), with Gson for bodies and, in all
 * but the push getter, an RxJava2 call adapter. Most getters then store the proxy in their own
 * field and return that same object afterwards. Most creation happens inside a block locked on the
 * ServiceFactory class, a lock that getServiceFactory() and every locked getter share. clear()
 * drops the instance, so the next getServiceFactory() starts with every cached proxy empty.
 */
package com.dorrotor.base_lib.net;

import android.content.Context;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.net.core.OkHttpClientFactory;
import com.dorrotor.base_lib.net.service.AccountBindService;
import com.dorrotor.base_lib.net.service.AccountService;
import com.dorrotor.base_lib.net.service.AdService;
import com.dorrotor.base_lib.net.service.AdvertService;
import com.dorrotor.base_lib.net.service.AppService;
import com.dorrotor.base_lib.net.service.BabyInfoService;
import com.dorrotor.base_lib.net.service.ChildRearingService;
import com.dorrotor.base_lib.net.service.CommentService;
import com.dorrotor.base_lib.net.service.ContentSearchService;
import com.dorrotor.base_lib.net.service.ContentTagService;
import com.dorrotor.base_lib.net.service.CouponService;
import com.dorrotor.base_lib.net.service.CreditService;
import com.dorrotor.base_lib.net.service.DistributionService;
import com.dorrotor.base_lib.net.service.EducationService;
import com.dorrotor.base_lib.net.service.EnglishService;
import com.dorrotor.base_lib.net.service.EvaluationService;
import com.dorrotor.base_lib.net.service.FeedService;
import com.dorrotor.base_lib.net.service.FeedbackService;
import com.dorrotor.base_lib.net.service.FollowerService;
import com.dorrotor.base_lib.net.service.FreeCourseService;
import com.dorrotor.base_lib.net.service.GoodsService;
import com.dorrotor.base_lib.net.service.KnowledgeService;
import com.dorrotor.base_lib.net.service.LearnService;
import com.dorrotor.base_lib.net.service.LiveService;
import com.dorrotor.base_lib.net.service.MathService;
import com.dorrotor.base_lib.net.service.MemberService;
import com.dorrotor.base_lib.net.service.MessageService;
import com.dorrotor.base_lib.net.service.MessageServiceV2;
import com.dorrotor.base_lib.net.service.ParentChildService;
import com.dorrotor.base_lib.net.service.ParentingService;
import com.dorrotor.base_lib.net.service.PayService;
import com.dorrotor.base_lib.net.service.PersonalCenterService;
import com.dorrotor.base_lib.net.service.PortalFeedService;
import com.dorrotor.base_lib.net.service.PostService;
import com.dorrotor.base_lib.net.service.PushService;
import com.dorrotor.base_lib.net.service.SearchService;
import com.dorrotor.base_lib.net.service.ShopcartService;
import com.dorrotor.base_lib.net.service.ShortService;
import com.dorrotor.base_lib.net.service.SolidFoodService;
import com.dorrotor.base_lib.net.service.TagService;
import com.dorrotor.base_lib.net.service.TopicService;
import com.dorrotor.base_lib.net.service.TradeService;
import com.dorrotor.base_lib.net.service.UploadService;
import com.dorrotor.base_lib.net.service.UserService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each service field below stays null until its getter first runs. No method here resets a single
 * field; only clear() discards the whole instance and, with it, every cached proxy at once.
 */
public class ServiceFactory {
    /**
     * The shared instance. It is null before the first getServiceFactory() call and again after
     * clear().
     */
    private static ServiceFactory serviceFactory;

    private PostService postService;
    private AppService appService;
    private AccountService accountService;
    private TagService tagService;
    private CommentService commentService;
    private UserService userService;
    private FeedService feedService;
    /**
     * Despite its name, this field holds the CouponService proxy. getCardService builds it against
     * the card base URL, the same base URL that getAdService uses for AdService.
     */
    private CouponService cardService;
    private AdService adService;
    private MathService mathService;
    private TopicService topicService;
    private PushService pushService;
    private UploadService uploadService;
    private BabyInfoService babyInfoService;
    private MessageService messageService;
    private MessageServiceV2 messageServiceV2;
    private FollowerService followerService;
    private FeedbackService feedbackService;
    private PersonalCenterService personalCenterService;
    private ShopcartService shopcartService;
    private ContentTagService contentTagService;
    private ParentingService parentingService;
    private SearchService searchService;
    private KnowledgeService knowledgeService;
    private LearnService learnService;
    /**
     * Unlike the other fields, this holds a built Retrofit rather than a proxy.
     * getKnowledgeService(Class) can therefore create proxies for any interface against the
     * knowledge base URL without keeping a field per interface.
     */
    private Retrofit knowledgeRetrofit;
    private GoodsService goodsService;
    private EvaluationService evaluationService;
    private PayService payService;
    private TradeService tradeService;
    private EnglishService englishService;
    private FreeCourseService freeCourseService;
    private EducationService educationService;
    /**
     * This field has package visibility while the others are private, so classes in this package
     * can read or assign it directly instead of going through getParentChildService.
     */
    ParentChildService parentChildService;
    private DistributionService distributionService;
    private ShortService shortService;
    private ChildRearingService childRearingService;
    private ContentSearchService contentSearchService;
    private AccountBindService accountBindService;
    private PortalFeedService portalFeedService;
    private AdvertService advertService;
    private CreditService creditService;
    private LiveService liveService;
    private MemberService memberService;
    private SolidFoodService solidFoodService;

    /**
     * The constructor does no work, so creating the instance is cheap and touches no network or
     * URL configuration. Nothing is built until a getter is called.
     */
    private ServiceFactory() {
    }

    /**
     * Returns the shared instance and creates it on first call. Every getter on the instance
     * depends on this having been called first, and education() calls it internally.
     */
    public static ServiceFactory getServiceFactory() {
        // Once the instance exists this check passes without taking the lock, so repeated calls
        // cost only a field read.
        if (serviceFactory == null) {
            synchronized (ServiceFactory.class) {
                // A thread that waited on the lock while another thread created the instance sees
                // it as non-null here and reuses it, so only one instance is assigned.
                if (serviceFactory == null) {
                    serviceFactory = new ServiceFactory();
                }
            }
        }
        return serviceFactory;
    }

    /**
     * Builds the PostService proxy against the content base URL. Retrofit's baseUrl requires a URL
     * whose path ends with "/" and throws IllegalArgumentException otherwise. In that case the
     * assignment never happens, the field stays null and the next call tries again.
     */
    public PostService getPostService() {
        if (postService == null) {
            // The lock is the class object, shared by all synchronized getters and by
            // getServiceFactory. A thread building one service therefore blocks threads building
            // any other, but only on a first call, since later calls return at the outer check.
            synchronized (ServiceFactory.class) {
                if (postService == null) {
                    // Each getter creates its own Retrofit, even when the base URL matches another
                    // service's, so service proxies share no Retrofit instance. Whether they share
                    // an OkHttp client depends only on what getDefaultOkClient returns.
                    postService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PostService.class);
                }
            }
        }
        return postService;
    }

    /**
     * AppService is built against the upload base URL, the same one UploadService uses. The
     * converter factory is added before the call adapter factory here, unlike in getPostService;
     * Retrofit keeps those two in separate lists, so their relative order changes nothing.
     */
    public AppService getAppService() {
        if (appService == null) {
            synchronized (ServiceFactory.class) {
                if (appService == null) {
                    appService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiUpload())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AppService.class);
                }
            }
        }
        return appService;
    }

    /**
     * This deprecated overload builds exactly what the no-argument getAccountService builds and
     * writes the same accountService field. Whichever of the two runs first creates the proxy, and
     * the other then returns that same object.
     */
    @Deprecated
    public AccountService getAccountService(Context context) {
        if (accountService == null) {
            synchronized (ServiceFactory.class) {
                if (accountService == null) {
                    accountService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiAccountService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AccountService.class);
                }
            }
        }
        return accountService;
    }

    /**
     * Builds the AccountService proxy against the account base URL. PushService also uses that
     * base URL but gets its own Retrofit.
     */
    public AccountService getAccountService() {
        if (accountService == null) {
            synchronized (ServiceFactory.class) {
                if (accountService == null) {
                    accountService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiAccountService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AccountService.class);
                }
            }
        }
        return accountService;
    }

    /**
     * Builds the TagService proxy against the content base URL and caches it for later calls.
     */
    public TagService getTagService(Context context) {
        if (tagService == null) {
            synchronized (ServiceFactory.class) {
                if (tagService == null) {
                    tagService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(TagService.class);
                }
            }
        }
        return tagService;
    }

    /**
     * Builds the CommentService proxy against the content base URL and caches it for later calls.
     */
    public CommentService getCommentService(Context context) {
        if (commentService == null) {
            synchronized (ServiceFactory.class) {
                if (commentService == null) {
                    commentService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(CommentService.class);
                }
            }
        }
        return commentService;
    }

    /**
     * Builds the UserService proxy against the content base URL; the call adapter is added before
     * the converter, which has no effect on behaviour.
     */
    public UserService getUserService(Context context) {
        if (userService == null) {
            synchronized (ServiceFactory.class) {
                if (userService == null) {
                    userService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(UserService.class);
                }
            }
        }
        return userService;
    }

    /**
     * Builds the FeedService proxy against the content base URL. PortalFeedService uses a
     * different base URL from getPortalFeedService.
     */
    public FeedService getFeedService(Context context) {
        if (feedService == null) {
            synchronized (ServiceFactory.class) {
                if (feedService == null) {
                    feedService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(FeedService.class);
                }
            }
        }
        return feedService;
    }

    /**
     * Builds the TopicService proxy against the content base URL and caches it for later calls.
     */
    public TopicService getTopicService(Context context) {
        if (topicService == null) {
            synchronized (ServiceFactory.class) {
                if (topicService == null) {
                    topicService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(TopicService.class);
                }
            }
        }
        return topicService;
    }

    /**
     * Builds the PushService proxy against the account base URL, without an RxJava2 call adapter.
     * Its interface methods must return types that Retrofit adapts by default, such as Call; a
     * method returning an RxJava type would make Retrofit throw when that method is first used.
     */
    public PushService getPushService(Context context) {
        if (pushService == null) {
            synchronized (ServiceFactory.class) {
                if (pushService == null) {
                    pushService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiAccountService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PushService.class);
                }
            }
        }
        return pushService;
    }

    /**
     * Builds the UploadService proxy against the upload base URL, the same URL used for
     * AppService. The two keep separate caches and separate Retrofit instances.
     */
    public UploadService getUploadService(Context context) {
        if (uploadService == null) {
            synchronized (ServiceFactory.class) {
                if (uploadService == null) {
                    uploadService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiUpload())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(UploadService.class);
                }
            }
        }
        return uploadService;
    }

    /**
     * Builds the BabyInfoService proxy against the content base URL and caches it for later calls.
     */
    public BabyInfoService getBabyInfoService() {
        if (babyInfoService == null) {
            synchronized (ServiceFactory.class) {
                if (babyInfoService == null) {
                    babyInfoService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(BabyInfoService.class);
                }
            }
        }
        return babyInfoService;
    }

    /**
     * Builds the MessageService proxy against the content base URL. MessageServiceV2 uses the same
     * URL but has its own field, so each interface is built and cached on its own.
     */
    public MessageService getMessageService() {
        if (messageService == null) {
            synchronized (ServiceFactory.class) {
                if (messageService == null) {
                    messageService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(MessageService.class);
                }
            }
        }
        return messageService;
    }

    /**
     * Builds the MessageServiceV2 proxy against the content base URL. Its cache is independent of
     * messageService, so calling one getter never builds the other.
     */
    public MessageServiceV2 getMessageServiceV2() {
        if (messageServiceV2 == null) {
            synchronized (ServiceFactory.class) {
                if (messageServiceV2 == null) {
                    messageServiceV2 = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(MessageServiceV2.class);
                }
            }
        }
        return messageServiceV2;
    }

    /**
     * Builds the FollowerService proxy against the content base URL and caches it for later calls.
     */
    public FollowerService getFollowerService(Context context) {
        if (followerService == null) {
            synchronized (ServiceFactory.class) {
                if (followerService == null) {
                    followerService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(FollowerService.class);
                }
            }
        }
        return followerService;
    }

    /**
     * Builds the FeedbackService proxy against the content base URL and caches it for later calls.
     */
    public FeedbackService getFeedbackService(Context context) {
        if (feedbackService == null) {
            synchronized (ServiceFactory.class) {
                if (feedbackService == null) {
                    feedbackService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(FeedbackService.class);
                }
            }
        }
        return feedbackService;
    }

    /**
     * Builds the PersonalCenterService proxy against the content base URL and caches it for later
     * calls.
     */
    public PersonalCenterService getPersonalCenterService() {
        if (personalCenterService == null) {
            synchronized (ServiceFactory.class) {
                if (personalCenterService == null) {
                    personalCenterService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(PersonalCenterService.class);
                }
            }
        }
        return personalCenterService;
    }

    /**
     * Builds the ShopcartService proxy against the cart base URL, which only this getter uses.
     */
    public ShopcartService getShopcartService() {
        if (shopcartService == null) {
            synchronized (ServiceFactory.class) {
                if (shopcartService == null) {
                    shopcartService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiCartService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ShopcartService.class);
                }
            }
        }
        return shopcartService;
    }

    /**
     * Builds the CouponService proxy against the card base URL and stores it in cardService. The
     * getter name follows the field, not the interface type.
     */
    public CouponService getCardService() {
        if (cardService == null) {
            synchronized (ServiceFactory.class) {
                if (cardService == null) {
                    cardService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiCardService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(CouponService.class);
                }
            }
        }

        return cardService;
    }

    /**
     * Builds the ContentTagService proxy against the content base URL. TagService uses the same
     * URL and is cached separately.
     */
    public ContentTagService getContentTagService(Context context) {
        if (contentTagService == null) {
            synchronized (ServiceFactory.class) {
                if (contentTagService == null) {
                    contentTagService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ContentTagService.class);
                }
            }
        }
        return contentTagService;
    }

    /**
     * Builds the ParentingService proxy against the content base URL and caches it for later
     * calls.
     */
    public ParentingService getParentingService(Context context) {
        if (parentingService == null) {
            synchronized (ServiceFactory.class) {
                if (parentingService == null) {
                    parentingService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ParentingService.class);
                }
            }
        }
        return parentingService;
    }

    /**
     * Builds the SearchService proxy against the search base URL. ContentSearchService, by
     * contrast, goes to the content base URL.
     */
    public SearchService getSearchService(Context context) {
        if (searchService == null) {
            synchronized (ServiceFactory.class) {
                if (searchService == null) {
                    searchService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiSearchService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(SearchService.class);
                }
            }
        }
        return searchService;
    }

    /**
     * Builds the ContentSearchService proxy against the content base URL, not the search base URL
     * used by getSearchService.
     */
    public ContentSearchService getContentSearchService(Context context) {
        if (contentSearchService == null) {
            synchronized (ServiceFactory.class) {
                if (contentSearchService == null) {
                    contentSearchService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiContentService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ContentSearchService.class);
                }
            }
        }
        return contentSearchService;
    }

    /**
     * Builds the KnowledgeService proxy against the knowledge base URL. That URL is shared with
     * the math, education, English, free course, parent-child, child-rearing and solid-food
     * services and with the generic getKnowledgeService(Class).
     */
    public KnowledgeService getKnowledgeService() {
        if (knowledgeService == null) {
            synchronized (ServiceFactory.class) {
                if (knowledgeService == null) {
                    knowledgeService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(KnowledgeService.class);
                }
            }
        }
        return knowledgeService;
    }

    /**
     * Builds the PortalFeedService proxy against the portal feed base URL, separate from the
     * content base URL that FeedService uses.
     */
    public PortalFeedService getPortalFeedService() {
        if (portalFeedService == null) {
            synchronized (ServiceFactory.class) {
                if (portalFeedService == null) {
                    portalFeedService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getPortalFeedService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(PortalFeedService.class);
                }
            }
        }
        return portalFeedService;
    }

    /**
     * Returns a proxy of any interface against the knowledge base URL. Only the Retrofit is
     * cached; it is built once and reused on every later call.
     */
    public <T> T getKnowledgeService(Class<T> service) {
        if (knowledgeRetrofit == null) {
            knowledgeRetrofit = new Retrofit.Builder()
                    .baseUrl(AppUrlAddress.getApiKnowledgeService())
                    .client(OkHttpClientFactory.getDefaultOkClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // create runs on every call, so each call returns a new proxy object. Callers that need
        // one stable instance should keep the result, while the shared Retrofit keeps its own
        // per-method parsing cache across these proxies.
        return knowledgeRetrofit.create(service);
    }

    /**
     * Builds the LearnService proxy against the learn base URL. EvaluationService uses the same
     * URL with its own cache.
     */
    public LearnService getLearnService() {
        if (learnService == null) {
            synchronized (ServiceFactory.class) {
                if (learnService == null) {
                    learnService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiLearnService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(LearnService.class);
                }
            }
        }
        return learnService;
    }

    /**
     * Builds the GoodsService proxy against the goods base URL and caches it for later calls.
     */
    public GoodsService getGoodsService() {
        if (goodsService == null) {
            synchronized (ServiceFactory.class) {
                if (goodsService == null) {
                    goodsService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiGoodsService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(GoodsService.class);
                }
            }
        }
        return goodsService;
    }

    /**
     * Builds the EvaluationService proxy against the learn base URL, not a dedicated evaluation
     * URL.
     */
    public EvaluationService getEvaluationService() {
        if (evaluationService == null) {
            synchronized (ServiceFactory.class) {
                if (evaluationService == null) {
                    evaluationService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiLearnService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(EvaluationService.class);
                }
            }
        }
        return evaluationService;
    }

    /**
     * Builds the AdService proxy against the card base URL, the same URL as the CouponService in
     * cardService. AdvertService is a separate interface built against the callback base URL.
     */
    public AdService getAdService() {
        if (adService == null) {
            synchronized (ServiceFactory.class) {
                if (adService == null) {
                    adService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiCardService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AdService.class);
                }
            }
        }

        return adService;
    }

    /**
     * Builds the MathService proxy against the knowledge base URL and caches it for later calls.
     */
    public MathService getMathService() {
        if (mathService == null) {
            synchronized (ServiceFactory.class) {
                if (mathService == null) {
                    mathService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(MathService.class);
                }
            }
        }

        return mathService;
    }

    /**
     * Builds the EducationService proxy against the knowledge base URL. The static education()
     * shortcut returns this same cached proxy.
     */
    public EducationService getEducationService() {
        if (educationService == null) {
            synchronized (ServiceFactory.class) {
                if (educationService == null) {
                    educationService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(EducationService.class);
                }
            }
        }
        return educationService;
    }

    /**
     * Static shortcut that creates the shared instance if needed and then returns its cached
     * EducationService. After clear(), it therefore returns a newly built proxy from the new
     * instance.
     */
    public static EducationService education() {
        return getServiceFactory().getEducationService();
    }

    /**
     * Builds the PayService proxy against the pay base URL and caches it for later calls.
     */
    public PayService getPayService() {
        if (payService == null) {
            synchronized (ServiceFactory.class) {
                if (payService == null) {
                    payService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiPayService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(PayService.class);
                }
            }
        }
        return payService;
    }

    /**
     * Builds the TradeService proxy against the trade base URL and caches it for later calls.
     */
    public TradeService getTradeService() {
        if (tradeService == null) {
            synchronized (ServiceFactory.class) {
                if(tradeService == null) {
                    tradeService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiTradeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(TradeService.class);
                }
            }
        }
        return tradeService;
    }

    /**
     * Builds the EnglishService proxy against the knowledge base URL and caches it for later
     * calls.
     */
    public EnglishService getEnglishService() {
        if (englishService == null) {
            synchronized (ServiceFactory.class) {
                if (englishService == null) {
                    englishService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(EnglishService.class);
                }
            }
        }
        return englishService;
    }

    /**
     * Builds the FreeCourseService proxy against the knowledge base URL and caches it for later
     * calls.
     */
    public FreeCourseService getFreeCourseService() {
        if (freeCourseService == null) {
            synchronized (ServiceFactory.class) {
                if(freeCourseService == null) {
                    freeCourseService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(FreeCourseService.class);
                }
            }
        }
        return freeCourseService;
    }


    /**
     * Builds the ParentChildService proxy against the knowledge base URL. Code in this package
     * that sets the field directly changes what this getter returns.
     */
    public ParentChildService getParentChildService() {
        if (parentChildService == null) {
            synchronized (ServiceFactory.class) {
                if(parentChildService == null) {
                    parentChildService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(ParentChildService.class);
                }
            }
        }
        return parentChildService;
    }

    /**
     * Builds the DistributionService proxy against the URL from
     * AppUrlAddress.getDistributionService. Like every base URL here, that value must be a valid
     * http or https URL whose path ends with "/".
     */
    public DistributionService getDistributionService(){
        if (distributionService == null) {
            synchronized (ServiceFactory.class) {
                distributionService = new Retrofit.Builder()
                        .baseUrl(AppUrlAddress.getDistributionService())
                        .client(OkHttpClientFactory.getDefaultOkClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(DistributionService.class);
            }
        }
        return distributionService;
    }

    /**
     * Builds the ShortService proxy against the URL from AppUrlAddress.getShortUrl, the only
     * getter here that uses that address.
     */
    public ShortService getShortService(){
        if (shortService == null) {
            synchronized (ServiceFactory.class) {
                shortService = new Retrofit.Builder()
                        .baseUrl(AppUrlAddress.getShortUrl())
                        .client(OkHttpClientFactory.getDefaultOkClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ShortService.class);
            }
        }
        return shortService;
    }

    /**
     * Builds the ChildRearingService proxy against the knowledge base URL and caches it for later
     * calls.
     */
    public ChildRearingService getChildRearingService() {
        if (childRearingService == null) {
            synchronized (ServiceFactory.class) {
                childRearingService = new Retrofit.Builder()
                        .baseUrl(AppUrlAddress.getApiKnowledgeService())
                        .client(OkHttpClientFactory.getDefaultOkClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(ChildRearingService.class);
            }
        }
        return childRearingService;
    }

    /**
     * Builds the AccountBindService proxy against the bind-account base URL. That URL is separate
     * from the account base URL used by AccountService.
     */
    public AccountBindService getAccountBindService() {
        if (accountBindService == null) {
            synchronized (ServiceFactory.class) {
                if (accountBindService == null) {
                    accountBindService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiBindAccountService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AccountBindService.class);
                }
            }
        }
        return accountBindService;
    }

    /**
     * Builds the AdvertService proxy against the callback base URL from
     * AppUrlAddress.getCallbackService, not the card base URL that AdService uses.
     */
    public AdvertService getAdvertService() {
        if (advertService == null) {
            synchronized (ServiceFactory.class) {
                if (advertService == null) {
                    advertService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getCallbackService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(AdvertService.class);
                }
            }
        }

        return advertService;
    }

    /**
     * Builds the CreditService proxy against the credit base URL and caches it for later calls.
     */
    public CreditService getCreditService() {
        if (creditService == null){
            synchronized (ServiceFactory.class) {
                if (creditService == null) {
                    creditService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiCreditService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(CreditService.class);
                }
            }
        }

        return creditService;
    }

    /**
     * Builds the LiveService proxy against the live base URL and caches it for later calls.
     */
    public LiveService getLiveService(){
        if (liveService == null) {
            synchronized (ServiceFactory.class) {
                if (liveService == null) {
                    liveService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiLiveService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(LiveService.class);
                }

            }
        }
        return liveService;
    }

    /**
     * Builds the MemberService proxy against the member base URL and caches it for later calls.
     */
    public MemberService getMemberService() {
        if (memberService == null) {
            synchronized (ServiceFactory.class) {
                if (memberService == null) {
                    memberService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiMemberService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                            .create(MemberService.class);
                }
            }
        }
        return memberService;
    }

    /**
     * Builds the SolidFoodService proxy against the knowledge base URL. validateEagerly(false)
     * matches Retrofit's default: each interface method is parsed and checked on its first
     * invocation, not when create runs.
     */
    public SolidFoodService getSolidFoodService() {
        if (solidFoodService == null) {
            synchronized (ServiceFactory.class) {
                if (solidFoodService == null) {
                    solidFoodService = new Retrofit.Builder()
                            .baseUrl(AppUrlAddress.getApiKnowledgeService())
                            .client(OkHttpClientFactory.getDefaultOkClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .validateEagerly(false)
                            .build()
                            .create(SolidFoodService.class);
                }
            }
        }
        return solidFoodService;
    }

    /**
     * Drops the shared instance, so the next getServiceFactory() builds a new one whose fields are
     * all null. Each getter then rebuilds its proxy with whatever base URL AppUrlAddress returns
     * at that time. Proxies that callers already hold keep the URL they were built with.
     */
    public static void clear(){
        serviceFactory = null;
    }

}
