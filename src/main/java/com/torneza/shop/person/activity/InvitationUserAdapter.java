/*
 * Binds each invited-user entry to a list row by setting the row's name and time text views from
 * the entry's real name and creation time.
 */
package com.torneza.shop.person.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.InvitationUser;

public class InvitationUserAdapter extends BaseQuickAdapter<InvitationUser.listBean, BaseViewHolder> {
    /**
     * The layout passed in must contain the invitation_user_name and invitation_user_time views
     * that convert writes into.
     */
    public InvitationUserAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationUser.listBean item) {
        helper.setText(R.id.invitation_user_name, item.getRealName());
        helper.setText(R.id.invitation_user_time, item.getCreatedTime());
    }

}
