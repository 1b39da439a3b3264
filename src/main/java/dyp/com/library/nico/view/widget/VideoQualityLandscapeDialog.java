/*
 * A dialog pinned to the right edge that lists the available quality levels in a vertical
 * RecyclerView. It highlights the current level and scrolls that row to the top. The constructor
 * only stores the data; onCreate builds the window, list and adapter, and setData later pushes new
 * values into the same adapter. Tapping any row other than the current one reports its value to
 * QualitySelectListener and closes the dialog. Navigation keys are hidden on create, on show, and
 * again each time the window regains focus.
 */
package dyp.com.library.nico.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import dyp.com.library.R;
import dyp.com.library.nico.view.hierachy.impl.control.landscape.QualityFriendlyDescUtils;
import dyp.com.library.utils.NavigatorUtils;

import java.util.List;

public class VideoQualityLandscapeDialog extends Dialog {
    /**
     * Log tag for initData and setData.
     */
    public static String tag = VideoQualityLandscapeDialog.class.getSimpleName();
    /**
     * 智能码率
     */
    private int smartQuality;
    /**
     * 当前码率
     */
    private int currentQuality;
    /**
     * 码率列表
     */
    private List<Integer> qualityList;

    private RecyclerView rvQualityList;


    private QualitySelectListener listener;
    private LinearLayoutManager layoutManager;

    private QualityListAdapter qualityListAdapter;

    private LinearSmoothScroller smoothScroller;

    /**
     * Created in onCreate, so it is null before the dialog is first shown; show and
     * onWindowFocusChanged check for that.
     */
    NavigatorUtils navigatorUtils;


    /**
     * qualityList must not be null, because initData calls indexOf on it. A touch outside the
     * window cancels the dialog.
     */
    public VideoQualityLandscapeDialog(Context context, int quality, int smartQuality, List<Integer> qualityList) {
        super(context);
        currentQuality = quality;
        this.smartQuality = smartQuality;
        this.qualityList = qualityList;
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigatorUtils = new NavigatorUtils();
        navigatorUtils.hideNavKey(getWindow());
        // The content must be set before initView, because findViewById searches the content.
        // initData needs the RecyclerView found by initView.
        setContentView(getDeviceItemLayoutId());
        initView();
        initData();
        initWindow();
    }

    protected void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Right gravity, wrapped width and full height make the dialog a full-height panel on the
        // right edge.
        params.gravity = Gravity.RIGHT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.nico_right_dialog_animation);
    }

    public int getDeviceItemLayoutId() {
        return R.layout.ngmm_player_video_dialog_quality;
    }

    /**
     * Before onCreate, the adapter is still null, so this only updates the fields, and initData
     * picks them up later. qualityList must not be null, because the log line reads its size.
     */
    public void setData(int quality, int smartQuality, List<Integer> qualityList) {
        this.smartQuality = smartQuality;
        currentQuality = quality;
        this.qualityList = qualityList;
        Log.i(tag, "currentQuality = " + currentQuality + ",size = " + qualityList.size());

        // Refreshes all rows, then scrolls to the new current level's index.
        if (qualityListAdapter != null) {
            qualityListAdapter.setQulityLevel(quality);
            qualityListAdapter.setSmartQuality(smartQuality);
            qualityListAdapter.setQualityValueList(qualityList);
            qualityListAdapter.notifyDataSetChanged();
            scroll2Position(qualityList.indexOf(quality));
        }


    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the navigation keys again whenever the dialog regains focus.
        if (hasFocus && navigatorUtils != null) {
            navigatorUtils.hideNavKey(getWindow());
        }
    }

    private void initView() {
        rvQualityList = (RecyclerView) findViewById(R.id.rv_video_dialog_quality);
    }

    private void initData() {
        Log.i(tag, "initData");
        qualityListAdapter = new QualityListAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQualityList.setLayoutManager(layoutManager);
        rvQualityList.setAdapter(qualityListAdapter);
        qualityListAdapter.setSmartQuality(smartQuality);
        qualityListAdapter.setQulityLevel(currentQuality);
        qualityListAdapter.setQualityValueList(qualityList);
        qualityListAdapter.notifyDataSetChanged();

        // indexOf returns -1 when the current level is not in the list; then no scroll is started.
        int position = qualityList.indexOf(currentQuality);
        if (position != -1) {
            scroll2Position(position);
        }

    }

    /**
     * Any exception while building or starting the scroll is caught and printed. Before onCreate,
     * layoutManager is null, so nothing scrolls.
     */
    public void scroll2Position(int position) {
        try {
            // A new scroller is built for each call, since a scroller instance is meant to run only once.
            smoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START; // 让要滚动到的位置出现在顶部
                }

                // When both densities are 3.0, this gives 3.0 * 0.03 / 3.0 = 0.03 ms per pixel, so
                // a 1000 px scroll takes about 30 ms.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 每像素滚动耗时，按屏幕密度换算
                    return getContext().getResources().getDisplayMetrics().density * 0.03f / displayMetrics.density;
                }
            };
            // The position must be an adapter index; the first row is 0.
            smoothScroller.setTargetPosition(position);
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void show() {
        // Set the dialog to not focusable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The window is added while it still cannot take focus. It stays that way until the nav
        // keys are hidden and FULLSCREEN is set below.
        super.show();
        if (navigatorUtils != null) {
            navigatorUtils.hideNavKey(getWindow());
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing the flag after those steps lets the dialog receive focus and input again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    public void setListener(QualitySelectListener listener) {
        this.listener = listener;
    }

    public interface QualitySelectListener {
        /**
         * 选择了某个码率
         *
         * @param quality
         */
        void selectQuality(int quality);
    }


    /**
     * qulityLevel holds the current quality value, not a row index, and rows are compared by
     * value.
     */
    public class QualityListAdapter extends RecyclerView.Adapter<QuaylityListVH> {


        private Context context;
        private int qulityLevel;
        private List<Integer> qualityValueList;
        private int smartQuality;

        public QualityListAdapter(Context context) {
            this.context = context;
        }


        @Override
        public QuaylityListVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new QuaylityListVH(LayoutInflater.from(context).inflate(R.layout.ngmm_player_video_dialog_quality_item, parent, false));
        }

        @Override
        public void onBindViewHolder(QuaylityListVH holder, int position) {
            holder.init(qulityLevel, smartQuality, qualityValueList.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the index of the current value with this row's index, so tapping
                    // the current row does nothing and the dialog stays open. If the current value
                    // is absent, indexOf gives -1, so every row counts as a new choice.
                    if (qualityValueList.indexOf(qulityLevel) != position) {
                        if (listener != null) {
                            listener.selectQuality(qualityValueList.get(position));
                        }
                        dismiss();
                    }
                }
            });

            // Only the last row shows its bottom spacer view.
            if (position == qualityValueList.size() - 1) {
                holder.viewEmpty.setVisibility(View.VISIBLE);
            } else {
                holder.viewEmpty.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return qualityValueList == null ? 0 : qualityValueList.size();
        }

        public void setQualityValueList(List<Integer> qualityValueList) {
            this.qualityValueList = qualityValueList;
        }


        public void setQulityLevel(int qulityLevel) {
            this.qulityLevel = qulityLevel;
        }

        public void setSmartQuality(int smartQuality) {
            this.smartQuality = smartQuality;
        }

    }

    /**
     * Holds one row's label and the bottom spacer that only the last row shows.
     */
    public class QuaylityListVH extends RecyclerView.ViewHolder {

        private final TextView tvQuality;

        public final View viewEmpty;

        public QuaylityListVH(View itemView) {
            super(itemView);
            tvQuality = itemView.findViewById(R.id.tv_video_dialog_quality);
            viewEmpty = itemView.findViewById(R.id.view_empty_bottom);
        }

        public void init(int qualityLevel, int smartQuality, int quality) {
            // The row matching the current value gets the highlight color, and every other row
            // gets the plain one.
            if (qualityLevel == quality) {
                tvQuality.setTextColor(getContext().getResources().getColor(R.color.nico_00BBBB));
            } else {
                tvQuality.setTextColor(getContext().getResources().getColor(R.color.nico_ffffff));
            }

            // The label text depends on the current value, this row's value and the smart value
            // together.
            tvQuality.setText(QualityFriendlyDescUtils.getQualityFriendlyDesc(qualityLevel, quality, smartQuality));

        }

    }

}
