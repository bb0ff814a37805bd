/*
 * Builds the login pager, choosing the page set once in the constructor from whether email login
 * is used. The page count follows from that choice.
 */
package com.calletor.solaiot.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.module.account.area.login.EmailLoginFragment;
import com.calletor.solaiot.module.account.login.password.PasswordLoginFragment;
import com.calletor.solaiot.module.account.login.sms.SmsLoginFragment;

public class LoginTypeAdapter extends FragmentStateAdapter {
    public final Fragment[] fragments;

    public LoginTypeAdapter(
            @NonNull FragmentManager fragmentManager,
            @NonNull Lifecycle lifecycle,
            Boolean isEmail) {
        super(fragmentManager, lifecycle);
        // isEmail is unboxed here, so passing null throws NullPointerException.
        if (isEmail) {
            // Email mode has a single page, so the pager shows only email login.
            fragments = new Fragment[]{
                    new EmailLoginFragment()
            };
        } else {
            // Otherwise there are two pages: SMS login at position 0 and password login at
            // position 1.
            fragments = new Fragment[]{
                    new SmsLoginFragment(),
                    new PasswordLoginFragment()
            };
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Any position other than those created in the constructor throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
