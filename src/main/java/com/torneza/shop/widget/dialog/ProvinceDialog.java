/*
 * Shows provinces in a dialog and reports the tapped one to a caller-supplied callback. The
 * constructor stores the list and callback. onCreate inflates the layout, finds the ListView and
 * attaches an inner adapter that reads that same list. Each row's name view passes the Province at
 * its position to the callback.
 */
package com.torneza.shop.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.shop.R;
import com.torneza.shop.bean.Province;

import java.util.List;

public class ProvinceDialog extends Dialog {
    /**
     * Shared with the caller by reference; the adapter reads it on every count and row bind.
     */
    private List<Province> list;
    private ListView listView;
    private Context context;
    private ProvinceAdapter adapter;
    private ProvinceOnClick provinceOnClick;

    public interface ProvinceOnClick {
        void onProvinceItemClick(Province province);
    }

    public ProvinceDialog(@NonNull Context context, List<Province> list, ProvinceOnClick provinceOnClick) {
        super(context);
        this.list = list;
        this.context = context;
        this.provinceOnClick = provinceOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_province);
        listView = (ListView)findViewById(R.id.province_list);
        initView();
    }

    private void initView() {
        adapter = new ProvinceAdapter();
        listView.setAdapter(adapter);
    }

    private class ProvinceAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Row count comes straight from the list, so an empty list gives an empty dialog.
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ProvinceViewHolder holder = null;
            // Inflates a row only when the ListView offers no recycled view, and caches the name
            // TextView in the tag so reused rows skip findViewById.
            if(view ==null){
                holder = new ProvinceViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_province,null);
                holder.name = (TextView)view.findViewById(R.id.item_province_name);
                view.setTag(holder);
            }else {
                holder = (ProvinceViewHolder)view.getTag();
            }
            holder.name.setText(list.get(position).getName());
            // The listener is replaced on every bind, so a recycled row reports the province at
            // its current position.
            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provinceOnClick.onProvinceItemClick(list.get(position));
                }
            });
            return view;
        }
    }

    public class ProvinceViewHolder {
        private TextView name;
    }
}
