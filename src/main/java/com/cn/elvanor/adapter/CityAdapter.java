/*
 * Shows strings in rows whose Button displays the string, and reports each button tap to the
 * setonclick callback along with the row position.
 */
package com.cn.elvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cn.elvanor.R;

import java.util.List;

public class CityAdapter extends ArrayAdapter<String> {

    private int resource;
    private setonclick setonclick;

    public CityAdapter(Context con, int resource, List<String> list, setonclick onclick) {
        super(con, resource, list);
        this.resource = resource;
        setonclick = onclick;
    }

    public interface setonclick {
        void btn(int position);
    }

    /**
     * The resource layout must have a LinearLayout root holding a Button with id tv_city, or the
     * casts fail. A new listener is set on every bind, so a recycled row reports its current
     * position, not the one it first showed.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(resource, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        Button text = (Button) layout.findViewById(R.id.tv_city);
        text.setText(getItem(position));
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setonclick.btn(position);
            }
        });
        return layout;
    }
}
