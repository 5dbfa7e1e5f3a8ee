/*
 * A full-width popup that lists report reasons from a list of maps, showing each map's "message"
 * entry in a plain one-line row. Choosing a row dismisses the popup and passes the row's
 * zero-based position to the listener; cancel only dismisses. The popup does not show itself: the
 * caller places it with PopupWindow's show methods.
 */
package com.cn.elvanor.tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.cn.elvanor.R;

import java.util.List;
import java.util.Map;

/**
 * 举报原因 popup: one row per "message" of the list; a row closes the popup and reports its
 * position.
 */
public class MyBottomRepoDialog extends PopupWindow {

    public MyBottomRepoDialog(Context context, final onClick listener, List<Map<String, Object>> data) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_repo, null);
        ListView listView = (ListView) view.findViewById(R.id.repo_list);
        // A map without a "message" key gives an empty row. The position passed on indexes this
        // same data list.
        listView.setAdapter(new SimpleAdapter(context, data, android.R.layout.simple_list_item_1,
                new String[]{"message"}, new int[]{android.R.id.text1}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onClickPoin(position);
                }
            }
        });
        view.findViewById(R.id.repo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, with a background drawable set, so a tap outside or the
        // back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public interface onClick {
        void onClickPoin(int i);
    }
}
