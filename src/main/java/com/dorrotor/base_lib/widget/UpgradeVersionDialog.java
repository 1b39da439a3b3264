/*
 * Shows an upgrade prompt with a version label and up to two change notes. Tapping the upgrade
 * text opens the given url with an ACTION_VIEW intent. The constructor inflates and sets the
 * content view first, then finds the views, wires the click, sizes the window and fills the text.
 */
package com.dorrotor.base_lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrotor.base_lib.R;

public class UpgradeVersionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private View view;
    private String update;
    private String firstChange;
    private String secondChange;
    private String url;

    private TextView tvFindUpgrade;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvUpgrade;

    /**
     * Passes null change notes, so those two text views keep whatever text the layout gives them.
     */
    public UpgradeVersionDialog(Context context, String update, String url) {
        this(context, update, null, null, url);
    }

    public UpgradeVersionDialog(Context context, String update, String firstChange, String secondChange, String url) {
        super(context, R.style.UpgradeVersionDialogStyle);
        this.context = context;
        this.update = update;
        this.firstChange = firstChange;
        this.secondChange = secondChange;
        this.url = url;

        view = getLayoutInflater().inflate(R.layout.base_upgrade_dialog, null);

        setContentView(view);

        initView();
        initListener();
        initWindow();
        initData();
        initEvent();
    }

    private void initView(){
        tvFindUpgrade = view.findViewById(R.id.tv_home_upgrade_dialog_find_upgrade);
        tvFirst = view.findViewById(R.id.tv_home_upgrade_dialog_first_change);
        tvSecond = view.findViewById(R.id.tv_home_upgrade_dialog_second_change);
        tvUpgrade = view.findViewById(R.id.tv_home_upgrade_dialog_upgrade);
    }

    private void initEvent(){

    }

    private void initListener(){
        tvUpgrade.setOnClickListener(this);
    }

    /**
     * WRAP_CONTENT in both directions sizes the dialog to its layout instead of the window size
     * from the dialog theme.
     */
    private void initWindow(){
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initData(){
        setFindUpgrade(update);
        setFirstChange(firstChange);
        setSecondChange(secondChange);
    }

    /**
     * Only the upgrade text has this listener, so the clicked view is not checked. The dialog
     * stays open after the intent is started.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * A null version leaves the layout's text; otherwise a fixed label is placed before the
     * version string.
     */
    private void setFindUpgrade(String update){
        if(update == null) return;
        tvFindUpgrade.setText("发现新版本 " + update);
    }

    private void setFirstChange(String firstChange){
        if(firstChange == null) return;
        tvFirst.setText(firstChange);
    }

    private void setSecondChange(String secondChange){
        if(secondChange == null) return;
        tvSecond.setText(secondChange);
    }
}
