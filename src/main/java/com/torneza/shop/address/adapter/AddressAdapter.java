/*
 * Fills one list row per AddAddress with the receiver name, the mobile and a joined address line,
 * and sets a check icon on the address_defult view from the default flag. The change,
 * address_delect and default views are registered for child clicks, so taps on them reach the
 * adapter's child-click listener.
 */
package com.torneza.shop.address.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.AddAddress;

public class AddressAdapter extends BaseQuickAdapter<AddAddress, BaseViewHolder> {

    /**
     * Only the two-argument constructor sets this; convert uses it to load the check drawables.
     */
    private Context context;
    public AddressAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }

    public AddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, AddAddress item) {
        helper.setText(R.id.address_name,item.getReceiverName());
        helper.setText(R.id.address_mobile,item.getReceiverMobile());
        // The parts are joined with no separator, so province "P", city "C", area "A" and "Street
        // 1" show as "PCAStreet 1".
        helper.setText(R.id.address_address,item.getProvince()+item.getCity()+item.getArea()+item.getReceiverAddress());
        helper.addOnClickListener(R.id.address_change).addOnClickListener(R.id.address_delect).addOnClickListener(R.id.address_defult);
        TextView checkBox = helper.getView(R.id.address_defult);
        // Only the exact string "Y" counts as default, and any other value shows the unchecked
        // icon.
        if (item.getIsDefault().equals("Y")){

            Drawable drawable = context.getResources().getDrawable( R.mipmap.shoppingcar_check_true);
            // setCompoundDrawables draws the icon at the drawable's own bounds, so without this
            // call the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkBox.setCompoundDrawables(drawable, null, null, null);

        }else {

            Drawable drawable = context.getResources().getDrawable( R.mipmap.shoppingcar_check_false);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkBox.setCompoundDrawables(drawable, null, null, null);
        }

    }
}
