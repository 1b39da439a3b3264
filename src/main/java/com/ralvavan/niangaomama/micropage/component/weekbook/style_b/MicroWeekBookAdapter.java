/*
 * Shows a weekly book carousel in a single row. The constructor registers MicroWeekBookExecutor,
 * which loads the book list into homeLoreRes and refreshes the row; until then, or when the list
 * is empty, the row is hidden. Each bind gives the pile layout a fresh adapter that wraps its
 * positions onto the list, binds each card, routes card taps to book detail, and tracks exposure
 * and clicks; a separate more button opens the bookshelf.
 */
package com.ralvavan.niangaomama.micropage.component.weekbook.style_b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrotor.base_lib.constant.AppUrlAddress;
import com.dorrotor.base_lib.micropage.BaseMicroComponentBean;
import com.dorrotor.base_lib.micropage.MicroRootNodeBean;
import com.dorrotor.base_lib.net.res.week_book.WeekBookRes;
import com.dorrotor.base_lib.tracker.Tracker;
import com.dorrotor.base_lib.utils.ARouterEx;
import com.dorrotor.base_lib.utils.CollectionUtils;
import com.ralvavan.niangaomama.library.R;
import com.ralvavan.niangaomama.micropage.component.base.BaseMicroAdapter;
import com.ralvavan.niangaomama.micropage.component.base.MicroNodeUtil;
import com.ralvavan.niangaomama.micropage.component.weekbook.style_b.pile_layout.PileLayout6;
import com.ralvavan.niangaomama.micropage.component.weekbook.style_b.widget.PileItemView;

import java.util.List;

public class MicroWeekBookAdapter extends BaseMicroAdapter<BaseMicroComponentBean, MicroWeekBookVH> {

    private Context context;
    private WeekBookRes homeLoreRes;

    public MicroWeekBookAdapter(Context context, BaseMicroComponentBean data) {
        super(context, data);
        this.context = context;
        setAsyncDataExecutor(new MicroWeekBookExecutor(this));
    }

    public WeekBookRes getHomeLoreRes() {
        return homeLoreRes;
    }

    public void setHomeLoreRes(WeekBookRes homeLoreRes) {
        this.homeLoreRes = homeLoreRes;
    }

    @Override
    public MicroWeekBookVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.library_micro_layout_weekbox_styleb, parent, false);
        return new MicroWeekBookVH(view);
    }

    @Override
    public void onBindViewHolder(MicroWeekBookVH holder, int position) {
        try {
            // The row is hidden rather than removed, since getItemCount stays 1 whether or not
            // data has arrived.
            if (homeLoreRes == null || CollectionUtils.isEmpty(homeLoreRes.getResponseList())) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            holder.itemView.setVisibility(View.VISIBLE);

            final List<WeekBookRes.ResponseListItem> responseList = homeLoreRes.getResponseList();

            // The pile adapter captures this list and size, so newer data reaches it only through
            // another bind, which the executor triggers.
            int size = responseList.size();
            holder.pileLayout.setAdapter(new PileLayout6.Adapter() {
                @Override
                public int getLayoutId() {
                    return R.layout.library_micro_layout_weekbox_item_styleb;
                }

                @Override
                public int getRealItemCount() {
                    return size;
                }

                @Override
                public void onDisplaying(int position, PileItemView itemView) {
                    //用于埋点时的可见判断
                    try {
                        // Finds the card tagged with this position and marks cards whose child
                        // index is more than one below it or more than four above it to skip
                        // exposure. This leaves a window of six indices, from topIndex-1 to
                        // topIndex+4, that still count.
                        int totalChildCount = holder.pileLayout.getChildCount();
                        View cardAt = holder.pileLayout.findViewWithTag(position);
                        int topIndex = holder.pileLayout.indexOfChild(cardAt);
                        for (int i = 0; i < totalChildCount; i++) {
                            View child = holder.pileLayout.getChildAt(i);
                            if (child instanceof PileItemView) {
                                if (i < topIndex - 1 || i > topIndex + 4) {//位于显示区域之外的子View
                                    ((PileItemView) child).setIgnoreExposure(true);//用于标记是否需要曝光
                                } else {
                                    ((PileItemView) child).setIgnoreExposure(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void bindView(View view, int position) {
                    super.bindView(view, position);
                    try {
                        // Exposure is keyed by the real list index, so repeated copies of the same
                        // book share one index, and only the card for index 0 is initialised as
                        // the first.
                        int realPosition = convertRealPosition(position);
                        WeekBookRes.ResponseListItem item = responseList.get(realPosition);
                        ((PileItemView) view).init(item, realPosition == 0);
                        //曝光
                        initExposure(realPosition, MicroNodeUtil.createMicroNodeBeanWeekBook(item), view);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Java's % keeps the sign of the left operand, so negatives are shifted up: with
                // size 4, position 9 gives 1 and position -3 gives -3 + 4 = 1.
                private int convertRealPosition(int position) {
                    int realPosition = position % size;
                    return realPosition < 0 ? realPosition + size : realPosition;
                }

                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);

                    int realPosition = convertRealPosition(position);
                    WeekBookRes.ResponseListItem item = responseList.get(realPosition);
                    ARouterEx.Content.skipToBookDetail(item.getCourseId(), item.getCategoryId()).navigation();

                    //点击埋点
                    recordExViewClick(realPosition, view);
                }
            });

            holder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterEx.Content.skipToBookshelf().navigation();

                    recordExViewClick(0, holder.ivMore);
                }
            });

            // Registers the component root at index -1 on the whole row, then a see-more node on
            // the button at the row position, which is 0 for this one-row adapter; the button's
            // click is recorded at 0 too.
            initExposure(-1, new MicroRootNodeBean(), holder.itemView);
            initExposure(position, MicroNodeUtil.createMicroNodeSeeMore(AppUrlAddress.getBookShelfUrl(), "每周听本书-全部"), holder.ivMore);
        } catch (Exception e) {
            e.printStackTrace();
            // Besides printing the stack trace, the message is reported as a crash so bind
            // failures show up in tracking.
            Tracker.App.reportCrash(e.getMessage());
        }

    }


    @Override
    public int getItemCount() {
        return 1;
    }

}
