/*
 * Shows the toolbox entries in a RecyclerView, in an order saved as a slash-separated index string
 * under the "order" preference. onCreate builds the fixed catalogue in allItems. onViewCreated
 * reads the saved layout flag and order, repairs the order when its length differs from the
 * catalogue, and turns each index into a catalogue entry in orderedItems. It then calls
 * setupRecyclerView and attaches drag support. setupRecyclerView builds a new adapter and layout
 * manager on every call from orderedItems, so orderedItems and recyclerView must already be set
 * when it runs.
 */
package com.brisatia.scientificcalculator.main.toolbox;

import preference.PreferenceKeys;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisatia.scientificcalculator.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import toolbox.ItemMoveCallback;
import toolbox.LayoutChangeListener;
import toolbox.ToolBoxAdapter;
import toolbox.ToolItem;

public class ToolBoxFragment extends Fragment {

    /**
     * Fixed catalogue; the saved order refers to positions in this list, not to the ids given to
     * each ToolItem.
     */
    public ArrayList<ToolItem> allItems;
    public ToolBoxAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Catalogue entries in display order, rebuilt from the saved index string each time the view
     * is created.
     */
    public ArrayList<ToolItem> orderedItems;
    public boolean gridLayout;
    private static final int DEFAULT_INDEX = 0;

    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allItems = new ArrayList<>();
        // The ids skip 7 and 8, so from the eighth entry on an item's position differs from its
        // id: position 7 holds id 9.
        allItems.add(new ToolItem(0, getString(2131886084), getResources().getDrawable(2131231108, this.requireContext().getTheme())));
        allItems.add(new ToolItem(1, getString(2131886207), getResources().getDrawable(2131230905, this.requireContext().getTheme())));
        allItems.add(new ToolItem(2, getString(2131886247), getResources().getDrawable(2131230923, this.requireContext().getTheme())));
        allItems.add(new ToolItem(3, getString(2131886201), getResources().getDrawable(2131230895, this.requireContext().getTheme())));
        allItems.add(new ToolItem(4, getString(2131886150), getResources().getDrawable(2131230853, this.requireContext().getTheme())));
        allItems.add(new ToolItem(5, getString(2131886503), getResources().getDrawable(2131231080, this.requireContext().getTheme())));

        allItems.add(new ToolItem(6, getString(2131886235), getResources().getDrawable(2131230900, this.requireContext().getTheme())));
        allItems.add(new ToolItem(9, getString(2131886471), getResources().getDrawable(2131231070, this.requireContext().getTheme())));
        allItems.add(new ToolItem(10, getString(2131886080), getResources().getDrawable(2131230931, this.requireContext().getTheme())));
        allItems.add(new ToolItem(11, getString(2131886514), getResources().getDrawable(2131231090, this.requireContext().getTheme())));
        allItems.add(new ToolItem(12, getString(2131886430), getResources().getDrawable(2131230927, this.requireContext().getTheme())));
        allItems.add(new ToolItem(13, getString(2131886465), getResources().getDrawable(2131230852, this.requireContext().getTheme())));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment attaches the returned view itself.
        return inflater.inflate(2131492953, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        prefs = requireContext().getSharedPreferences(PreferenceKeys.getPreferencesName(requireContext()), Context.MODE_PRIVATE);
        // With no saved value the toolbox starts as a grid.
        gridLayout = prefs.getBoolean("GridLayout", true);
        FragmentManager fragmentManager = getParentFragmentManager();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Registered against the view lifecycle, so the listener is dropped when this fragment's
        // view is destroyed.
        fragmentManager.setFragmentResultListener("ChangeLayout", viewLifecycleOwner,
                new LayoutChangeListener(this));

        // Wrapped in a new ArrayList because the list from Arrays.asList is fixed-size and entries
        // may be appended below.
        List<String> indices = new ArrayList<>(
                Arrays.asList(
                        prefs.getString(
                                "order",
                                "0/1/2/3/4/5/6/7/8/9/10/11"
                        ).split("/")));

        // A saved order shorter than the catalogue is padded with the missing trailing positions
        // and saved back; for example "0/1/2" becomes "0/1/2/3/4/5/6/7/8/9/10/11".
        if (indices.size() < allItems.size()) {
            for (int i = indices.size(); i < allItems.size(); i++) {
                indices.add(String.valueOf(i));
            }

            // apply writes asynchronously, so the in-memory indices list is used straight away
            // rather than being read back.
            String orderStr = TextUtils.join("/", indices);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("order", orderStr);
            editor.apply();
        } else if (indices.size() > allItems.size()) {
            indices = new ArrayList<>(Arrays.asList("0/1/2/3/4/5/6/7/8/9/10/11".split("/")));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("order", "0/1/2/3/4/5/6/7/8/9/10/11");
            editor.apply();
        }

        orderedItems = new ArrayList<>();

        for (String i : indices) {
            // A non-numeric entry makes parseInt throw, and an index outside 0 to 11 makes get
            // throw; neither is caught here.
            int index = Integer.parseInt(i);
            ToolItem item = allItems.get(index);
            orderedItems.add(item);
        }

        recyclerView = requireView().findViewById(R.id.toolbox_recyclerview);
        setupRecyclerView(gridLayout);

        // Drag support is attached only after recyclerView has been looked up, since it needs the
        // view.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(DEFAULT_INDEX, this));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Replaces any earlier adapter and layout manager; true gives a three-column grid and false a
     * single-column list, both over the same orderedItems.
     */
    public final void setupRecyclerView(boolean grid) {

        adapter = new ToolBoxAdapter(orderedItems, grid, new LayoutChangeListener(this));
        RecyclerView.LayoutManager layoutManager;
        if (grid) {
            layoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            layoutManager = new LinearLayoutManager(getContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
