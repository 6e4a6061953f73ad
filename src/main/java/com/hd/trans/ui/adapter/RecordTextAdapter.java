/*
 * Shows translation records in rows built from text_home_layout. BaseQuickAdapter's convert
 * callback writes each record's original text into text_1 and its translation into text_2.
 */
package com.hd.trans.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hd.trans.R;
import com.hd.trans.db.bean.TranslateRecord;

import java.util.List;

public class RecordTextAdapter extends BaseQuickAdapter {

    public RecordTextAdapter(List<TranslateRecord> data) {
        super(R.layout.text_home_layout, data);




    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {

        // A null item leaves the recycled row showing whatever it last displayed.
        TranslateRecord bean = (TranslateRecord)item;

//        set data to view
        if(bean != null){
            final int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            String con1= bean.getContentOrig();
            String con2 = bean.getContentTranslate();
            holder.setText(R.id.text_1, con1);
            holder.setText(R.id.text_2, con2);


        }
    }

}
