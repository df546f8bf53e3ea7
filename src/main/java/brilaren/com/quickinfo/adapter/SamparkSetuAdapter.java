/*
 * Shows each SamparkSetuModel as a row_sampark_setu row, which ArrayAdapter fills with the item's
 * toString text, and passes a tap on a row to the given OnItemClick.
 */
package brilaren.com.quickinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import brilaren.com.quickinfo.R;
import brilaren.com.quickinfo.listener.OnItemClick;
import brilaren.com.quickinfo.model.SamparkSetuModel;

public class SamparkSetuAdapter extends ArrayAdapter<SamparkSetuModel> {

    OnItemClick onItemClick;

    public SamparkSetuAdapter(Context context, List<SamparkSetuModel> data, OnItemClick onItemClick) {
        super(context, R.layout.row_sampark_setu, data);
        this.onItemClick = onItemClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The listener is replaced on every bind, recycled views included, so a tap reports the
        // position of the item the view shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(view, position, 0);
            }
        });
        return view;
    }
}
