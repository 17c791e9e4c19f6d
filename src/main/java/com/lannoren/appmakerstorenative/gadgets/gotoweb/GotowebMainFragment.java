/*
 * Lists web link items from Realm, and choosing an item opens its URL outside the app instead of a
 * child screen. Play Store links launch the named installed app when the package manager finds
 * one; every other URL goes to an ACTION_VIEW intent.
 */
package com.lannoren.appmakerstorenative.gadgets.gotoweb;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.gadget_item.RealmGotowebItem;
import com.lannoren.appmakerstorenative.gadgets.BaseRealmGadgetListFragment;
import com.lannoren.appmakerstorenative.utils.IntentUtils;

import org.jetbrains.annotations.NotNull;

public class GotowebMainFragment extends BaseRealmGadgetListFragment<RealmGotowebItem> {

    @NotNull
    @Override
    public Class<RealmGotowebItem> getRealmClass() {
        return RealmGotowebItem.class;
    }

    @Override
    public void onItemClick(int position, RealmGotowebItem item) {
        openLink(item);
    }

    private void openDefaultIntent(Uri data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        IntentUtils.startIntent(getActivity(), intent);
    }

    @Override
    protected void replaceOneItem(RealmGotowebItem activeLevel2Item) {
        openLink(activeLevel2Item);

        // openLink runs first, so the link is launched before the hosting activity closes.
        getActivity().finish();
    }

    @Override
    public String getSearchableField() {
        return "title";
    }

    @Override
    public Fragment getChildFragment(RealmGotowebItem realmGadgetItem) {
        return null;
    }

    private void openLink(RealmGotowebItem item) {
        Uri uri = Uri.parse(item.getUrl());
        String host = uri.getHost();
        // getQueryParameter throws on opaque URIs such as mailto:, hence the hierarchy check; for
        // example ".../details?id=com.example.app" gives the id "com.example.app".
        String id = uri.isHierarchical() ? uri.getQueryParameter("id") : null;

        // Play Store links open the installed app directly when possible
        if (host != null && host.contains("play.google.com") && !TextUtils.isEmpty(id)) {
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(id);

            // A null launch intent means no launchable package with that id is installed, so the
            // Play Store URL itself is opened.
            if (launchIntent == null) {
                openDefaultIntent(uri);
            } else {
                startActivity(launchIntent);
            }
        } else {
            openDefaultIntent(uri);
        }
    }
}
