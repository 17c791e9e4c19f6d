/*
 * Plugs employee items into the shared Realm list screen. It names the Realm class to query, the
 * adapter that draws the rows, the field that search matches and the fragment to open for an item.
 * The base class calls these hooks and does the querying, filtering and opening itself.
 */
package com.lannoren.appmakerstorenative.gadgets.employees;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.adapters.BaseRealmAdapter;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEmployeesItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The gadget's employees with their photos; an item opens the employee's card.
 */
public class EmployeesMainFragment extends BaseRealmGadgetListFragment<RealmEmployeesItem> {

    @NotNull
    @Override
    public Class<RealmEmployeesItem> getRealmClass() {
        return RealmEmployeesItem.class;
    }

    @NotNull
    @Override
    public BaseRealmAdapter<RealmEmployeesItem> getNewAdapter() {
        return new EmployeesMainFragmentAdapter(getActivity());
    }

    @Override
    public Fragment getChildFragment(RealmEmployeesItem item) {
        // The tapped item is not passed on; the content fragment is created without arguments.
        return EmployeesContentFragment.newInstance();
    }

    @Override
    public String getSearchableField() {
        return "name";
    }
}
