package com.instabug.library.actionslist;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.instabug.library.Feature;
import com.instabug.library.InstabugFeaturesManager;
import com.instabug.library.R;
import com.instabug.library.analytics.AnalyticsObserver;
import com.instabug.library.analytics.util.ViewResourcesUtil;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.InstabugLogoProvider;

import java.util.ArrayList;

public class ActionsListFragment extends BaseFragment<ActionsListPresenter> implements View.OnClickListener, ActionsListContract.View {

    // Action lists are kept here by key, since they cannot be stored in the arguments bundle
    private static SparseArray<ArrayList<ActionItem>> pendingActions = new SparseArray<>();

    public static ActionsListFragment newInstance(String title, ArrayList<ActionItem> actions) {
        int key = (int) (System.currentTimeMillis() / 100);
        pendingActions.put(key, actions);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("actionsListKey", key);
        ActionsListFragment fragment = new ActionsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (presenter == null) {
            presenter = new ActionsListPresenter(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_lyt_actions_list;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        TextView titleView = ((TextView) findViewById(R.id.instabug_fragment_title));
        titleView.setText(title);
        ArrayList<ActionItem> items = pendingActions.get(getArguments().getInt("actionsListKey"));
        ListView list = (ListView) findViewById(R.id.instabug_actions_list);
        final ActionsListAdapter actionsAdapter = new ActionsListAdapter(items);
        list.setAdapter(actionsAdapter);
        ListAdapter adapter = list.getAdapter();
        if (adapter != null) {
            // Size the list to fit all of its rows
            final int itemCount = adapter.getCount();
            int totalHeight = 0;
            for (int i = 0; i < itemCount; i++) {
                final View child = adapter.getView(i, null, list);
                child.measure(0, 0);
                totalHeight += child.getMeasuredHeight();
            }

            totalHeight += (list.getDividerHeight() * (itemCount - 1));

            ViewGroup.LayoutParams params = list.getLayoutParams();
            params.height = totalHeight;
            list.setLayoutParams(params);
            list.requestLayout();
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                actionsAdapter.invokeCallback(position);
                getActivity().getSupportFragmentManager().beginTransaction().remove(ActionsListFragment.this).commit();
            }
        });

        findViewById(R.id.instabug_container).setOnClickListener(this);
        findViewById(R.id.instabug_fragment_title).setOnClickListener(this);

        if (InstabugFeaturesManager.getInstance().getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
            findViewById(R.id.instabug_pbi_container).setVisibility(View.GONE);
        } else {
            getActivity().findViewById(R.id.instabug_pbi_footer).setVisibility(View.GONE);
            ImageView logo = (ImageView) findViewById(R.id.image_instabug_logo);
            logo.setImageBitmap(InstabugLogoProvider.getInstabugLogo());
        }
    }

    @Override
    public void onClick(View v) {
        AnalyticsObserver.getInstance().catchUIClickingEvent(ViewResourcesUtil.getViewResourceIdAsString(getContext(), v.getId()), "actions_list_fragment");
        int viewId = v.getId();
        if (viewId == R.id.instabug_container || viewId == R.id.instabug_fragment_title) {
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_invocation_dialog_enter, R.anim.anim_invocation_dialog_exit).remove(this).commit();
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            int key = getArguments().getInt("actionsListKey");
            pendingActions.delete(key);
        }
    }
}
