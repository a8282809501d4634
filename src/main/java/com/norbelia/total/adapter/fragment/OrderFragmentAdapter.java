/*
 * Supplies a pager with one page for each fragment in a fixed list, titled by the string at the
 * same index in a parallel list. Page count comes from the fragment list alone, so the title list
 * needs at least as many entries or a title lookup throws. The setters only swap references and do
 * not notify the pager.
 */
package com.norbelia.total.adapter.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbelia.total.fragment.OrderFragment;

import java.util.List;

public final class OrderFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private int status;
    private List<String> dataList;
    private List<OrderFragment> fragments;

    public OrderFragmentAdapter(FragmentManager fragmentManager, int status, List<String> dataList,
            List<OrderFragment> fragments) {
        // The status value is handed to FragmentPagerAdapter as its behavior flag, which it keeps
        // for its own use from then on.
        super(fragmentManager, status);
        this.fragmentManager = fragmentManager;
        this.status = status;
        this.dataList = dataList;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // Only the fragment list sets the count; with three fragments, dataList must hold at least
        // indices 0 to 2.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position);
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public List<OrderFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<OrderFragment> fragments) {
        this.fragments = fragments;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only the stored field changes; the behavior given to the superclass at construction stays as
     * it was.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
