/*
 * Renders the goods of a cart order that is being confirmed and forwards quantity changes to an
 * ItemClickListener. convert fills each row from its bean and wires the add button, the reduce
 * button and the editable count field. The field's TextSwitcher parses what is typed and calls
 * numChange. The adapter never changes quantities itself, because the listener owns that. The
 * listener must be set through setOnItemClickListener before any row is clicked or edited, since
 * every callback calls it directly.
 */
package com.torneza.shop.shop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.glide.GlideImageUtils;

public class ShoppingCarCommitAdapter extends BaseQuickAdapter<ShoppingCarCommitBean.BgGoodsManageListBean, BaseViewHolder> {

    private Context context;
    private ItemClickListener listener;

    public ShoppingCarCommitAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ShoppingCarCommitBean.BgGoodsManageListBean item) {

        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        holder.setText(R.id.tv_num, item.getGoodsNum() + "");
        // Builds the weight and origin line, adding each part only when it is present. For
        // example, weight 2 with origin "X" gives "重量：2 产地：X", and weight 0 with a null origin
        // gives an empty line.
        StringBuffer size = new StringBuffer();
        if (0 != item.getWeight()) {
            size.append("重量：" + item.getWeight());
        }
        if (item.getOrigin() != null) {
            size.append(" 产地：" + item.getOrigin());
        }
        holder.setText(R.id.tv_type_size, size.toString());
        holder.setText(R.id.tv_goods_price, "￥ " + item.getVipPrice());
        GlideImageUtils.Display(context, item.getSmallPic(), (ImageView) holder.getView(R.id.iv_adapter_list_pic));
        // A maximum below 1 hides the points area but keeps its space, since an INVISIBLE view
        // still takes part in layout.
        if (item.getMaxUsePoint() < 1) {
            holder.getView(R.id.layout_use_point).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.layout_use_point).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_goods_point, item.getMaxUsePoint() + "");
        }

        holder.setOnClickListener(R.id.tv_reduce, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is clicked, not when the row is bound, so
                // it still points at this row after rows above it are added or removed.
                listener.ItemReduceClickListener(v, holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ItemAddClickListener(v, holder.getPosition());
            }
        });
        EditText et_num = holder.getView(R.id.tv_num);
        // Puts the cursor after the digits, for example at index 2 for a count of 12.
        et_num.setSelection(String.valueOf(item.getGoodsNum()).length());
        // One watcher per row view, added on its first bind, so a rebind does not stack another.
        if (et_num.getTag() == null) {
            et_num.setTag(holder);
            // Once the watcher is attached, it also fires when a later bind sets the count text,
            // so numChange receives the bound value as well.
            et_num.addTextChangedListener(new TextSwitcher(holder));
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void ItemClickListener(View view, int position);

        void ItemAddClickListener(View view, int position);

        void ItemReduceClickListener(View view, int position);

        void numChange(int position, int num);

        void ItemDeleteClickListener(View view, int position);
    }

    /**
     * Keeps the holder of the view it watches. Only one watcher exists per view, so that holder
     * stays correct when the view is reused for another item.
     */
    private class TextSwitcher implements TextWatcher {
        private BaseViewHolder holder;

        TextSwitcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field is not reported, which lets the user clear it before typing. Each
            // non-empty edit reports the parsed number with the row's position at that moment; more
            // digits than an int holds are reported as the largest int, above any stock limit.
            if (!TextUtils.isEmpty(s)) {
                int num;
                try {
                    num = Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    num = Integer.MAX_VALUE;
                }
                listener.numChange(holder.getPosition(), num);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
