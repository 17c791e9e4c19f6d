/*
 * Lists stored RealmLinksItem entries, searchable by title, and opens each one as a
 * LinksContentFragment built from its id, title and URL.
 */
package com.lannoren.appmakerstorenative.gadgets.links;

import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmLinksItem;
import com.lannoren.appmakerstorenative.data.realm.GadgetSettings;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;

import org.jetbrains.annotations.NotNull;

public class LinksMainFragment extends BaseRealmGadgetListFragment<RealmLinksItem> {

  @Override
  @NotNull
  public Class<RealmLinksItem> getRealmClass() {
    return RealmLinksItem.class;
  }

  @NotNull
  @Override
  public Fragment getChildFragment(RealmLinksItem item) {
    GadgetSettings settings = getGadgetSettings();
    // With no gadget settings, the go button stays visible.
    boolean hideBtn = settings != null ? settings.isHideGoButton() : false;
    return LinksContentFragment.newInstance(getGadgetId(), item.getId(), item.getTitle(), item.getUrl(), hideBtn);
  }

  @Override
  public String getSearchableField() {
    return "title";
  }

}
