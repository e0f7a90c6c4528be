/*
 * Feeds a navigation drawer's expandable list: headers come from a title list, and children come
 * from a map keyed by title, each rendered into inflated layouts. The first time a header title is
 * shown it is given one of two layouts: the contact layout when it equals the drawer_contact
 * string (ignoring case), and the header layout otherwise. The layout type, the last view and an
 * expanded flag are then kept per title in three maps. Callers read and flip the expanded flag and
 * fetch the cached header view by title. Taps on the contact rows go to an optional
 * OnDrawerContactListener.
 */
package com.ralvatro.ahold.common.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvatro.ahold.R;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * The two layout codes are stored both as view tags and in _listItemTypes, so a recycled
     * view's layout can be checked against its title's type.
     */
    private final int DRAWER_ITEM_LAYOUT = 0;
    private final int DRAWER_CONTACT_LAYOUT = 1;

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
    /**
     * Holds the view most recently returned by getGroupView for each title, and getHeaderView
     * reads it.
     */
    private HashMap<String, View> _listHeaderViews;
    /**
     * The expanded flag for each title is reset to false whenever a header view is inflated or
     * swapped for it, and only callers flip it.
     */
    private HashMap<String, Boolean> _listHeaderExpanded;
    /**
     * A title's layout type is set once, when its header is first inflated, and is never changed
     * afterwards.
     */
    private HashMap<String, Integer> _listItemTypes;
    /**
     * Can be null; the click handlers check it at tap time, so setting it after the rows are bound
     * still takes effect.
     */
    private OnDrawerContactListener _contactListener;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this._listHeaderViews = new HashMap<>();
        this._listHeaderExpanded = new HashMap<>();
        this._listItemTypes = new HashMap<>();
    }

    public void setContactListener(OnDrawerContactListener listener) {
        this._contactListener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled child view is reused as it is and only its label text is replaced.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.navdrawer_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.item_label);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no entry in the child map counts as a group with no children.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)) ==
                null ? 0 : this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        Resources res = _context.getResources();
        String headerTitle = (String) getGroup(groupPosition);
        // A title that has no layout type yet gets a fresh view, even when a recycled one is offered.
        if (convertView == null || !_listItemTypes.containsKey(headerTitle)) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            int layoutType;
            // For example, a title equal to the drawer_contact text in any letter case gets the
            // contact layout and code 1, and any other title gets code 0.
            if (!headerTitle.equalsIgnoreCase(res.getString(R.string.drawer_contact))) {
                convertView = infalInflater.inflate(R.layout.navdrawer_list_header, null);
                layoutType = DRAWER_ITEM_LAYOUT;
            } else {
                convertView = infalInflater.inflate(R.layout.navdrawer_bottom_contact, null);
                layoutType = DRAWER_CONTACT_LAYOUT;
            }
            convertView.setTag(layoutType);
            _listItemTypes.put(headerTitle, layoutType);
            _listHeaderExpanded.put(headerTitle, false);
        } else {
            // Example: a recycled header view tagged 0 offered for the contact title, whose type
            // is 1, fails the check below and is replaced by that title's cached view.
            int layoutType = (Integer) convertView.getTag();
            // This title already has a layout type, and a view cached with it.
            int correctLayoutType = _listItemTypes.get(headerTitle);

            if (layoutType != correctLayoutType) {
                convertView = _listHeaderViews.get(headerTitle);
                convertView.setTag(correctLayoutType);
                _listHeaderExpanded.put(headerTitle, false);
            }
        }

        // Rebinding runs on every call, because a recycled view may still show another title's
        // text, icon or divider.
        initHeaderView(headerTitle, convertView, groupPosition);
        // The cache is updated on each call, so getHeaderView returns the view most recently
        // handed to the list for that title.
        this._listHeaderViews.put(headerTitle, convertView);

        return convertView;
    }

    private void initHeaderView(String headerTitle, View convertView, int groupPosition) {
        Resources res = _context.getResources();
        int rowType = _listItemTypes.get(headerTitle);
        if (rowType == DRAWER_ITEM_LAYOUT) {
            // Show the top divider only for the first row of the list.
            convertView.findViewById(R.id.top_line).setVisibility(groupPosition == 0 ? View.VISIBLE : View.GONE);

            TextView lblListHeader = ButterKnife.findById(convertView, R.id.header_label);
            lblListHeader.setText(headerTitle);

            // Only the title matching drawer_prefs gets the cog icon; every other header hides the
            // icon view so a recycled view does not keep it.
            if (headerTitle.equalsIgnoreCase(res.getString(R.string.drawer_prefs))) {
                IconTextView icon = (IconTextView) convertView.findViewById(R.id.icon);
                icon.setText(_context.getText(R.string.fa_cog));
                icon.setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.icon).setVisibility(View.GONE);
            }
        } else if (rowType == DRAWER_CONTACT_LAYOUT) {
            RelativeLayout callUsMenu = (RelativeLayout) convertView.findViewById(R.id.call_us_layout);
            // Listeners are attached again on each bind, and each one looks up _contactListener
            // only when the row is tapped.
            callUsMenu.setOnClickListener(v -> {
                if (_contactListener != null) {
                    _contactListener.onCallUsClicked();
                }
            });

            RelativeLayout emailUsMenu = (RelativeLayout) convertView.findViewById(R.id.email_us_layout);
            emailUsMenu.setOnClickListener(v -> {
                if (_contactListener != null) {
                    _contactListener.onEmailUsClicked();
                }
            });
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public boolean getGroupExpanded(String headerTitle) {
        // The title's header must have been shown at least once, because unboxing the missing map
        // entry throws a NullPointerException.
        return _listHeaderExpanded.get(headerTitle);
    }

    public void toggleGroupExpanded(String headerTitle) {
        // Has the same precondition as getGroupExpanded; each call inverts the stored flag, so two
        // calls restore the original value.
        boolean expanded = _listHeaderExpanded.get(headerTitle);
        _listHeaderExpanded.put(headerTitle, !expanded);
    }

    public View getHeaderView(String headerTitle) {
        return this._listHeaderViews.get(headerTitle);
    }

    public interface OnDrawerContactListener {
        void onCallUsClicked();

        void onEmailUsClicked();
    }
}
