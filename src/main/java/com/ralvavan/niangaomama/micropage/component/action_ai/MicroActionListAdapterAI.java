/*
 * Goods list adapter whose rows are filled by the AI recommendation request, which it wires up in
 * its constructor.
 */
package com.ralvavan.niangaomama.micropage.component.action_ai;

import android.content.Context;

import com.ralvavan.niangaomama.micropage.component.actionv2.MicroActionListAdapterV2;

/**
 * 接入AI推荐接口的商品列表Adapter，继承自 MicroActionListAdapterV2
 * 构造时设置异步数据执行器，由其请求推荐数据并刷新列表
 */
public class MicroActionListAdapterAI extends MicroActionListAdapterV2 {

    public MicroActionListAdapterAI(Context context, MicroActionListBeanAI beanAI) {
        super(context, beanAI);
        setAsyncDataExecutor(new MicroActionListAIExecutor(this));
    }

    /**
     * Narrows the parent's data to the AI bean. If the stored data is another type, the cast
     * fails, the error is printed and null is returned.
     */
    @Override
    public MicroActionListBeanAI getData() {
        MicroActionListBeanAI data = null;
        try {
            data = (MicroActionListBeanAI) super.getData();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return data;
    }
}
