/*
 * Binds each remembered account name to a data-binding row and reuses rows through the view's tag,
 * which holds the binding. The delete icon's tag is set to the row's account on every bind, so the
 * one shared listener can read which account to remove.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.AccountListBinding;

import com.zaltano.acc369common.ui.base.BaseListAdapter;

import java.util.List;

/**
 * ListView twin of RAdapterAccountList: one row per remembered account, with a delete icon whose
 * listener gets the account name as the icon's tag. A row tap goes to the list's own item click.
 */
public class AccountListAdapter extends BaseListAdapter<String> {
    private View.OnClickListener deleteListener;

    public AccountListAdapter(Context context, List<String> accounts, View.OnClickListener deleteListener) {
        super(context, accounts);
        this.deleteListener = deleteListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountListBinding binding;
        // Only new rows inflate and store their binding as the tag; recycled rows get it back from
        // the tag.
        if (convertView == null) {
            binding = AccountListBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (AccountListBinding) convertView.getTag();
        }
        String account = (String) getItem(position);
        binding.setAccount(account);
        // Applies the binding at once, so no later pending pass undoes the clickable reset below.
        binding.executePendingBindings();
        // The binding's first pass leaves the row clickable, which would hide it from the list's
        // item click.
        binding.rootLayout.setClickable(false);
        // Reset on every bind, since a recycled row would otherwise carry the previous account.
        binding.imageView.setTag(account);
        binding.imageView.setOnClickListener(deleteListener);
        return convertView;
    }
}
